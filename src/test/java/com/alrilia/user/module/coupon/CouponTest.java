/*
 * Drives the coupon screens against the test backend with the shared test helpers. Tests that need
 * a user log in with a mobile of their own, so coupons claimed in one test and the once-per-day
 * claim limit do not carry into another. The last test needs no backend and binds the adapter by
 * hand.
 */
package com.alrilia.user.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.module.coupon.activity.ChoseCouponActivity;
import com.alrilia.user.module.coupon.activity.CouponEXPActivity;
import com.alrilia.user.module.coupon.activity.GetCouponActivity;
import com.alrilia.user.module.coupon.activity.MyCouponActivity;
import com.alrilia.user.module.coupon.activity.MyCouponHistoryActivity;
import com.alrilia.user.module.coupon.adapter.MyCopponAdapter;
import com.alrilia.user.module.coupon.bean.MyCouponListBean;
import com.alrilia.user.module.forrepair.activity.UserPositionActivity;
import com.alrilia.user.module.shop.ShopTestBase;
import com.alrilia.user.module.shop.activity.MyShopOrderActivity;
import com.alrilia.user.module.shop.activity.ShopSettlementActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CouponTest extends ShopTestBase {

    /**
     * Claims a coupon by id for the logged-in user and returns data.data of the answer, which the
     * order test compares with the couponid the picker sends back.
     */
    private static String claim(String id) {
        return ok(post("api/user/Index/coupon_receive", "id", id)).getAsJsonObject("data").get("data").getAsString();
    }

    /**
     * Clicks the row's status label, then reads it. findViewHolderForAdapterPosition gives null
     * for a row that is not laid out, which ends in a NullPointerException.
     */
    private static String status(RecyclerView rv, int position) {
        clickRow(rv, position, R.id.tv_status);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void claimByTabOncePerDayAndReadRules() {
        login("13600000001");
        GetCouponActivity activity = Robolectric.buildActivity(GetCouponActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_my_store);
        // Null-checked since the adapter may not be attached when polling starts; the first tab
        // must list two coupons.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("立即领取", status(rv, 0));
        clickRow(rv, 0, 0);
        waitToast("领取成功");
        waitUntil(() -> status(rv, 0).equals("已领取"));
        // The second coupon here is of the same kind as the one just claimed, so the claim is
        // refused for today.
        clickRow(rv, 1, 0);
        waitToast("今日已经领取过同类优惠券");

        // Switching tabs reloads the list, so the test polls until row 0 is an unclaimed coupon
        // with the shop name.
        click(activity, R.id.btn_shop);
        waitUntil(() -> status(rv, 0).equals("立即领取") && ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_name)).getText().toString().equals("商城券"));

        click(activity, R.id.tv_right);
        // next gives the started intent; the rules screen is then built separately to check its
        // text.
        assertEquals(CouponEXPActivity.class.getName(), next(activity).getComponent().getClassName());
        CouponEXPActivity rules = Robolectric.buildActivity(CouponEXPActivity.class).setup().get();
        assertTrue(((TextView) rules.findViewById(R.id.tv_text)).getText().toString().startsWith("满100减"));
    }

    @Test
    public void myCouponsLeadToRepairOrShopAndHistory() {
        login("13600000002");
        // Claimed through the API instead of the screen; the rows then lead to the shop order list
        // and the repair position screen.
        claim("1");
        claim("3");
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_my_store);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        clickRow(rv, 0, 0);
        assertEquals(MyShopOrderActivity.class.getName(), next(activity).getComponent().getClassName());
        clickRow(rv, 1, 0);
        assertEquals(UserPositionActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.tv_right);
        assertEquals(MyCouponHistoryActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void pickForAnOrderThenItIsUsed() {
        login("13800000002");
        String coupon = claim("4");
        // Total 100 for one item. The picked coupon has condition 50, which 100 meets, and takes
        // off 5, leaving 95.0.
        Intent intent = new Intent().putExtra("allprice", "100").putExtra("allid", "1").putExtra("allgoodsnum", "1");
        // An address must exist before settlement starts; the later wait on tv_name is for it to
        // show.
        addAddress("张三");
        ShopSettlementActivity settle = Robolectric.buildActivity(ShopSettlementActivity.class, intent).setup().get();
        click(settle, R.id.tv_chose);
        // Kept so receiveResult can match the picker's answer to this request.
        Intent pick = next(settle);

        ChoseCouponActivity chose = Robolectric.buildActivity(ChoseCouponActivity.class, pick).setup().get();
        RecyclerView rv = chose.findViewById(R.id.rv_my_store);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        clickRow(rv, 0, 0);
        Intent result = shadowOf(chose).getResultIntent();
        assertEquals(coupon, result.getStringExtra("couponid"));
        assertEquals("50", result.getStringExtra("condition"));
        // Hands the picker's result back to settlement as an OK activity result.
        shadowOf(settle).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("95.0", ((TextView) settle.findViewById(R.id.tv_all_price)).getText().toString());
        assertEquals("满50减5元", ((TextView) settle.findViewById(R.id.tv_chose)).getText().toString());

        waitUntil(() -> !((TextView) settle.findViewById(R.id.tv_name)).getText().toString().startsWith("请"));
        click(settle, R.id.ll_pay);
        // Paying starts the next screen asynchronously, so the test polls before reading its
        // orderid.
        waitUntil(() -> shadowOf(settle).peekNextStartedActivity() != null);
        pay(next(settle).getStringExtra("orderid"), false);

        MyCouponHistoryActivity history = Robolectric.buildActivity(MyCouponHistoryActivity.class).setup().get();
        RecyclerView used = history.findViewById(R.id.rv_my_store);
        // After payment the coupon sits in history, where it shows as used and a tap only gives
        // the already-used toast.
        waitUntil(() -> used.getAdapter().getItemCount() == 1);
        assertEquals("已使用", status(used, 0));
        clickRow(used, 0, 0);
        waitToast("该优惠券已使用过");
    }

    @Test
    public void recycledRowLosesTheUsedLabel() {
        // Item a has status 2 and item b status 1. Binding one holder to a and then to b shows
        // that b's bind resets the label instead of keeping a's.
        MyCouponListBean bean = new Gson().fromJson("{\"code\":1,\"data\":{\"data_list\":["
                + "{\"name\":\"a\",\"type\":\"2\",\"status\":2},{\"name\":\"b\",\"type\":\"2\",\"status\":1}]}}", MyCouponListBean.class);
        MyCopponAdapter adapter = new MyCopponAdapter();
        adapter.setNewData(bean.getData().getData_list());
        // Made directly with a FrameLayout parent and view type 0, with no RecyclerView, so one
        // holder can be bound twice.
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("已使用", ((TextView) row.itemView.findViewById(R.id.tv_status)).getText().toString());
        adapter.onBindViewHolder(row, 1);
        assertEquals("立即使用", ((TextView) row.itemView.findViewById(R.id.tv_status)).getText().toString());
    }
}
