/*
 * Checks the checkout screen, which receives one item of goods 1 at 100 through allprice, allid
 * and allgoodsnum extras. It covers showing the default address and switching to one picked in
 * ChoseAddressActivity. It also submits the order and reads the stored order back from the server,
 * and checks the missing-address and coupon cases. Robolectric only records started screens, so
 * results from the address and coupon choosers are built or forwarded by hand with receiveResult.
 */
package com.alrilia.user.module.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.module.coupon.activity.ChoseCouponActivity;
import com.alrilia.user.module.shop.activity.ChoseAddressActivity;
import com.alrilia.user.module.shop.activity.ShopSettlementActivity;
import com.alrilia.user.module.wallet.activity.OrderPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettlementTest extends ShopTestBase {

    private static ShopSettlementActivity open() {
        Intent intent = new Intent().putExtra("allprice", "100").putExtra("allid", "1").putExtra("allgoodsnum", "1");
        return Robolectric.buildActivity(ShopSettlementActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void defaultAddressPickedAddressAndSubmit() {
        login("13700000003");
        // addAddress from ShopTestBase returns the new address id. The first address added here is
        // the one checkout shows by default.
        addAddress("李四");
        String other = addAddress("王五");
        ShopSettlementActivity activity = open();
        // The name line joins the name and phone with one space.
        waitUntil(() -> text(activity, R.id.tv_name).equals("李四 13900000000"));
        assertEquals("北京市北京市东城区一号院", text(activity, R.id.tv_address));
        assertEquals("¥100", text(activity, R.id.tv_all_price));

        click(activity, R.id.ll_address);
        Intent pick = next(activity);
        assertEquals(ChoseAddressActivity.class.getName(), pick.getComponent().getClassName());
        // The address chooser is built separately, because the recorded intent is never actually
        // started.
        ChoseAddressActivity chose = Robolectric.buildActivity(ChoseAddressActivity.class).setup().get();
        RecyclerView rv = chose.findViewById(R.id.rv_address);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        clickRow(rv, 1, 0);
        // Tapping row 1 makes the chooser set RESULT_OK with the chosen address id.
        assertEquals(Activity.RESULT_OK, shadowOf(chose).getResultCode());
        Intent picked = shadowOf(chose).getResultIntent();
        assertEquals(other, picked.getStringExtra("addressid"));
        // The chooser's result is forwarded to checkout under the request code of the intent it
        // started.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("王五 13900000000", text(activity, R.id.tv_name));

        click(activity, R.id.ll_pay);
        // Submitting creates the order on the server first, so the test waits until the pay
        // screen's intent appears.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = next(activity);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getStringExtra("order_type"));
        assertEquals("100", pay.getStringExtra("old_num"));
        String id = pay.getStringExtra("orderid");
        // The stored order carries the picked address, not the default one.
        assertEquals("王五", ok(post("api/user/User/shop_order_info?id=" + id)).getAsJsonObject("data")
                .getAsJsonObject("data_info").getAsJsonObject("address_info").get("name").getAsString());
    }

    @Test
    public void noAddressAndCouponBelowCondition() {
        login("13700000005");
        ShopSettlementActivity activity = open();
        click(activity, R.id.ll_pay);
        // With no address at all, paying is refused with a prompt to choose one.
        waitToast("请选择收货地址");
        click(activity, R.id.tv_chose);
        Intent chose = next(activity);
        assertEquals(ChoseCouponActivity.class.getName(), chose.getComponent().getClassName());
        // The coupon chooser is opened with type "2".
        assertEquals("2", chose.getStringExtra("type"));
        // A coupon whose condition is 100 against a 100 total is refused, and the total stays
        // ¥100.
        shadowOf(activity).receiveResult(chose, Activity.RESULT_OK, new Intent().putExtra("condition", "100"));
        waitToast("不满足优惠券使用条件");
        assertEquals("¥100", text(activity, R.id.tv_all_price));
    }

    @Test
    public void couponOnAPriceWithCents() {
        login("13700000005");
        Intent intent = new Intent().putExtra("allprice", "99.9").putExtra("allid", "1").putExtra("allgoodsnum", "1");
        ShopSettlementActivity activity = Robolectric.buildActivity(ShopSettlementActivity.class, intent).setup().get();
        click(activity, R.id.tv_chose);
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, new Intent().putExtra("condition", "50")
                .putExtra("couponid", "1").putExtra("couponcontent", "满50减0.3元").putExtra("money", "0.3"));
        // The discounted total 99.9 − 0.3 must read exactly 99.6, and it is shown without the ¥
        // prefix.
        assertEquals("99.6", text(activity, R.id.tv_all_price));
    }
}
