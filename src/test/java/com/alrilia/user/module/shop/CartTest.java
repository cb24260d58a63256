/*
 * Checks the cart screen against a cart seeded with two goods through cart_add before the screen
 * opens. Selection and quantity changes update the total, which covers select all, select none and
 * invert. The settle intent must then carry comma-joined ids and quantities and the total, and
 * deleting and going past stock are checked last. From the totals, goods 1 costs 100 and goods 2
 * costs 60.
 */
package com.alrilia.user.module.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.module.shop.activity.CartActivity;
import com.alrilia.user.module.shop.activity.ShopSettlementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CartTest extends ShopTestBase {

    @Test
    public void changeCheckDeleteAndSettle() {
        login("13700000002");
        ok(post("api/user/Shop/cart_add", "id", "1", "num", "2"));
        ok(post("api/user/Shop/cart_add", "id", "2", "num", "1"));
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_cart);
        TextView total = activity.findViewById(R.id.tv_all_price);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // Nothing is selected yet, so settling is refused with a prompt.
        click(activity, R.id.ll_settle);
        waitToast("请选择商品");
        click(activity, R.id.tv_all);
        // Selecting all gives 2×100 + 1×60 = 260, formatted with two decimals.
        assertEquals("¥260.00", total.getText().toString());
        // getView builds a fresh view for row 1, which is goods 2. Tapping its plus button raises
        // the quantity on the server.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.btn_add).performClick();
        waitToast("修改成功");
        assertEquals("2", ((TextView) row.findViewById(R.id.text_number)).getText().toString());
        // After the increase the total is 2×100 + 2×60 = 320.
        assertEquals("¥320.00", total.getText().toString());
        click(activity, R.id.tv_none);
        assertEquals("¥0.00", total.getText().toString());
        // Inverting an empty selection selects every row again, so the total returns to 320.
        click(activity, R.id.tv_fan);
        assertEquals("¥320.00", total.getText().toString());

        click(activity, R.id.ll_settle);
        Intent settle = next(activity);
        assertEquals(ShopSettlementActivity.class.getName(), settle.getComponent().getClassName());
        // allid and allgoodsnum are comma-joined in row order: ids 1 and 2, each with quantity 2.
        // allprice is the total without the currency sign.
        assertEquals("1,2", settle.getStringExtra("allid"));
        assertEquals("2,2", settle.getStringExtra("allgoodsnum"));
        assertEquals("320.00", settle.getStringExtra("allprice"));

        list.getAdapter().getView(0, null, list).findViewById(R.id.im_shanchu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // One row remains after the delete, yet the total reads ¥0.00.
        assertEquals("¥0.00", total.getText().toString());
    }

    @Test
    public void addingPastStockIsRefused() {
        login("13700000004");
        // Five units of goods 2 are seeded; the plus tap below is then refused because adding one
        // more exceeds stock.
        ok(post("api/user/Shop/cart_add", "id", "2", "num", "5"));
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_cart);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_add).performClick();
        waitToast("库存不足");
    }
}
