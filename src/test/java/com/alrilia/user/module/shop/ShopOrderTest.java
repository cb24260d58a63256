/*
 * Tests the shop order list and detail screens, using orders created by order("") and moved along
 * with pay(id, true) from ShopTestBase. List rows show pay, receive or evaluate actions by state,
 * and each action starts the matching screen or calls the server. The detail screen shows status,
 * address, a delivery number that can be copied, and a goods link. It also offers confirm receipt,
 * evaluate, pay and a service call. A further test checks that an empty reload clears old rows and
 * that a failed request shows an error.
 */
package com.alrilia.user.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.constants.TLConstants;
import com.alrilia.user.module.myorder.activity.EvaluateActivity;
import com.alrilia.user.module.shop.activity.GoodsdetailActivity;
import com.alrilia.user.module.shop.activity.MyShopOrderActivity;
import com.alrilia.user.module.shop.activity.ShopOrderDetaileActivity;
import com.alrilia.user.module.wallet.activity.OrderPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ShopOrderTest extends ShopTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The detail loads after setup, so the helper waits until the status text is filled in.
     */
    private static ShopOrderDetaileActivity detail(String id) {
        ShopOrderDetaileActivity activity = Robolectric.buildActivity(ShopOrderDetaileActivity.class,
                new Intent().putExtra("orderid", id).putExtra("type", "1")).setup().get();
        waitUntil(() -> !text(activity, R.id.tv_status).isEmpty());
        return activity;
    }

    @Test
    public void listPayReceiveEvaluateAndOpen() {
        String unpaid = order("");
        String sent = order("");
        // Paying the second order moves it to awaiting receipt, while the first stays unpaid.
        pay(sent, true);
        MyShopOrderActivity activity = Robolectric.buildActivity(MyShopOrderActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_my_custom);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2);
        clickRow(rv, 0, 0);
        // Row 0 is the order created second, and tapping the row opens its detail.
        assertEquals(sent, next(activity).getStringExtra("orderid"));
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_receive).getVisibility());
        clickRow(rv, 1, R.id.tv_pay);
        Intent pay = next(activity);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("orderid"));
        // num is the order amount: one goods 1 at 100.
        assertEquals("100", pay.getStringExtra("num"));

        // Later steps build a new list screen each time, because confirming receipt finishes the
        // screen.
        activity = Robolectric.buildActivity(MyShopOrderActivity.class).setup().get();
        RecyclerView rv2 = activity.findViewById(R.id.rv_my_custom);
        waitUntil(() -> rv2.getAdapter().getItemCount() >= 2);
        // The receive button on the sent order confirms receipt on the server.
        clickRow(rv2, 0, R.id.tv_receive);
        waitToast("确认成功");
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(MyShopOrderActivity.class).setup().get();
        RecyclerView rv3 = activity.findViewById(R.id.rv_my_custom);
        waitUntil(() -> rv3.getAdapter().getItemCount() >= 2);
        // Once received, row 0 offers evaluate, which opens the evaluate screen with type "2".
        clickRow(rv3, 0, R.id.tv_evaluate);
        Intent evaluate = next(activity);
        assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("2", evaluate.getStringExtra("type"));
    }

    @Test
    public void emptyReloadClearsRowsAndFailureIsShown() {
        order("");
        ActivityController<MyShopOrderActivity> controller = Robolectric.buildActivity(MyShopOrderActivity.class).setup();
        RecyclerView rv = controller.get().findViewById(R.id.rv_my_custom);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 1);
        login("13700000007");
        // After switching to an account with no orders, pause then resume reloads the list. The
        // empty view must show and the old rows must be removed.
        controller.pause().resume();
        waitUntil(() -> controller.get().findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());

        // The host points at a local port with no server, so the request fails and the
        // network-error toast appears.
        TLConstants.HOST_ADDRESS = "http://127.0.0.1:1/";
        Robolectric.buildActivity(MyShopOrderActivity.class).setup();
        waitToast("网络错误");
    }

    @Test
    public void detailOfASentOrder() {
        String id = order("");
        pay(id, true);
        ShopOrderDetaileActivity activity = detail(id);
        assertEquals("待收货", text(activity, R.id.tv_status));
        // Here the name and phone are separated by two spaces, unlike on the checkout screen.
        assertEquals("张三  13900000000", text(activity, R.id.tv_name));
        assertEquals("北京市北京市一号院", text(activity, R.id.tv_address));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_deliver).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pay).getVisibility());
        String num = text(activity, R.id.tv_deliver_num);
        // The delivery number begins with "SO"; the copy button must put exactly this text on the
        // clipboard.
        assertTrue(num.startsWith("SO"));
        click(activity, R.id.btn_copy);
        waitToast("复制成功");
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(num, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The goods row opens the goods detail for goods id 1.
        clickRow(activity.findViewById(R.id.rv_goods), 0, 0);
        Intent goods = next(activity);
        assertEquals(GoodsdetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("id"));

        // Confirming receipt finishes the detail screen. A newly built detail then shows the order
        // awaiting evaluation.
        click(activity, R.id.ll_recrived);
        waitToast("确认成功");
        assertTrue(activity.isFinishing());
        ShopOrderDetaileActivity received = detail(id);
        assertEquals("待评价", text(received, R.id.tv_status));
        click(received, R.id.ll_evaluate);
        assertEquals(id, next(received).getStringExtra("orderid"));
    }

    @Test
    public void detailOfAnUnpaidOrder() {
        String id = order("");
        ShopOrderDetaileActivity activity = detail(id);
        assertEquals("待付款", text(activity, R.id.tv_status));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_deliver).getVisibility());
        // An unpaid order hides the delivery section and offers pay, which opens the pay screen
        // with order_type "3".
        click(activity, R.id.ll_pay);
        Intent pay = next(activity);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getStringExtra("order_type"));
        ShopOrderDetaileActivity again = detail(id);
        click(again, R.id.ll_kefu);
        // The customer-service button dials the shop's fixed number.
        assertEquals("tel:01012345678", next(again).getDataString());
    }
}
