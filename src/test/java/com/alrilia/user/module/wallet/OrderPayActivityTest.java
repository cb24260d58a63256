/*
 * Pays orders through the order payment screen against the test backend. It covers a repair order
 * paid from the balance after a wrong pay password, a repair order whose coupon is checked against
 * its threshold before the price drops, and a shop order paid from the balance with the coupon
 * step hidden. Helpers build a repair order the engineer has finished, read the balance, open the
 * screen with its extras, and read texts from the main view and from the pay dialog under the
 * fragment tag Pay.
 */
package com.alrilia.user.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alrilia.user.R;
import com.alrilia.user.module.coupon.activity.ChoseCouponActivity;
import com.alrilia.user.module.wallet.activity.OrderPayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OrderPayActivityTest extends WalletTestBase {
    private static String data(JsonObject r) {
        // Reads the id that the backend returns under data.data as a string.
        return r.getAsJsonObject("data").get("data").getAsString();
    }

    /** A repair order of the logged-in user, done by the engineer at this price (status 3, to pay). */
    private static String repairOrder(String price) {
        // The order belongs to whoever is logged in, so each test logs in before calling this.
        String id = data(post("api/user/Index/order_add3", "address", "幸福路1号", "contact", "张三", "mobile", "13800000002", "content", "不制热", "lat", "39.9", "lng", "116.4"));
        backend.engineer(id, "accept", null);
        // The engineer accepts before finishing, and finishing sets the price the user then pays.
        backend.engineer(id, "finish", price);
        return id;
    }

    private static JsonObject info(String path, String id) {
        return post(path, "id", id).getAsJsonObject("data").getAsJsonObject("data_info");
    }

    private static int money() {
        return post("api/Base/get_money", "type", "1").getAsJsonObject("data").getAsJsonObject("data_info").get("money").getAsInt();
    }

    private static OrderPayActivity open(String id, String num, String type, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("orderid", id).putExtra("num", num).putExtra("order_type", type);
        // Extras come as key, value pairs; an odd count fails on the missing value.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(OrderPayActivity.class, i).setup().get();
    }

    private static String shown(OrderPayActivity a) {
        // The amount is in the value TextView inside the yf_num field.
        return ((TextView) a.findViewById(R.id.yf_num).findViewById(R.id.tv_field_value)).getText().toString();
    }

    private static String dialogText(OrderPayActivity a, int id) {
        View v = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Pay")).getDialog().findViewById(id);
        return ((TextView) v).getText().toString();
    }

    @Test
    public void repairOrderPaidFromBalance() {
        login(PAY_USER);
        String id = repairOrder("100");
        int before = money();
        OrderPayActivity a = open(id, "100", "2");
        click(a, R.id.rb_wallet);
        click(a, R.id.tv_sub);
        // The dialog shows the original price and a coupon reduction of zero.
        assertEquals("原价100", dialogText(a, R.id.tv_content));
        assertEquals("优惠券减免¥0", dialogText(a, R.id.tv_content3));
        enterPassword(a, "000000");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected password leaves the balance as it was.
        assertEquals(before, money());
        // Submit is pressed again to reopen password entry.
        click(a, R.id.tv_sub);
        enterPassword(a, "123456");
        waitUntil(a::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 100, money());
        // The order moves from status 3, to pay, to status 4 after payment.
        assertEquals(4, info("api/user/User/order_info", id).get("status").getAsInt());
    }

    @Test
    public void couponMustPassItsThresholdAndLowersThePrice() {
        login(PAY_USER);
        String id = repairOrder("150.5");
        // Receives coupon 1 for the user; its id is what the valid chooser result passes back.
        String cid = data(post("api/user/Index/coupon_receive", "id", "1"));
        OrderPayActivity a = open(id, "150.5", "2");
        click(a, R.id.tv_chose);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ChoseCouponActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("1", pick.getStringExtra("type"));
        Intent big = new Intent().putExtra("couponid", "0").putExtra("couponcontent", "满300减50元").putExtra("money", "50").putExtra("condition", "300");
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, big);
        // The threshold of 300 is above 150.5, so the coupon is refused and the shown price is
        // unchanged.
        assertEquals("不满足优惠券使用条件", ShadowToast.getTextOfLatestToast());
        assertEquals("150.5", shown(a));
        Intent ok = new Intent().putExtra("couponid", cid).putExtra("couponcontent", "满100减10元").putExtra("money", "10").putExtra("condition", "100");
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, ok);
        // The threshold of 100 is at most 150.5, so the 10 off applies: 150.5 - 10 = 140.5. The
        // chooser row then shows the coupon text.
        assertEquals("140.5", shown(a));
        assertEquals("满100减10元", ((TextView) a.findViewById(R.id.tv_chose)).getText().toString());
        click(a, R.id.tv_sub);
        // The balance option is not chosen here, and the payment ends in the failure alert.
        waitUntil(() -> "支付失败：".equals(alert()));
        // The backend has still recorded the reduced pay_price, while the order stays at status 3.
        assertEquals("140.5", info("api/user/User/order_info", id).get("pay_price").getAsString());
        assertEquals(3, info("api/user/User/order_info", id).get("status").getAsInt());
    }

    @Test
    public void shopOrderPaidFromBalanceWithoutCouponStep() {
        login(PAY_USER);
        post("api/user/User/address_add", "name", "张三", "mobile", "13800000002", "province", "北京", "city", "北京", "area", "东城", "address", "幸福路1号");
        // The new address id is read back from the address list.
        String aid = post("api/user/User/address_list").getAsJsonObject("data").getAsJsonArray("data_list").get(0).getAsJsonObject().get("id").getAsString();
        String id = data(post("api/user/Shop/order_create", "address_id", aid, "goods_ids", "1", "goods_nums", "1"));
        int before = money();
        // Shop amounts carry the currency sign; old_num and money feed the dialog's original-price
        // and coupon lines.
        OrderPayActivity a = open(id, "¥100", "3", "old_num", "¥120", "money", "20");
        assertEquals(View.GONE, a.findViewById(R.id.ll_chose).getVisibility());
        click(a, R.id.rb_wallet);
        click(a, R.id.tv_sub);
        assertEquals("原价¥120", dialogText(a, R.id.tv_content));
        assertEquals("优惠券减免¥20", dialogText(a, R.id.tv_content3));
        enterPassword(a, "123456");
        waitUntil(a::isFinishing);
        // The balance drops by the 100 paid, not by the original 120.
        assertEquals(before - 100, money());
        // A paid shop order reaches status 2.
        assertEquals(2, info("api/user/User/shop_order_info", id).get("status").getAsInt());
    }
}
