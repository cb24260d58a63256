package com.alrilia.user.module.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.AppTestBase;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

/**
 * Shop test helpers: clicks, list rows, an address, and shop orders made through the backend.
 */
public abstract class ShopTestBase extends AppTestBase {

    /** Lays the list out and clicks the row (or the child view with childId, if not 0). */
    protected static void clickRow(RecyclerView rv, int position, int childId) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static JsonObject ok(JsonObject answer) {
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        return answer;
    }

    protected static String addAddress(String name) {
        return ok(post("api/user/User/address_add", "name", name, "mobile", "13900000000", "province", "北京市", "city", "北京市",
                "area", "东城区", "address", "一号院")).getAsJsonObject("data").get("data").getAsString();
    }

    /** A shop order of one goods 1, logged in as the seeded user with a balance and pay password. */
    protected static String order(String couponId) {
        login("13800000002");
        return ok(post("api/user/Shop/order_create", "address_id", addAddress("张三"), "goods_ids", "1", "goods_nums", "1",
                "remark", "", "coupon_id", couponId)).getAsJsonObject("data").get("data").getAsString();
    }

    /** Pays the order from the balance; with ship also sends it (status 3). */
    protected static void pay(String orderId, boolean ship) {
        ok(post("api/Base/order_pay", "order_type", "3", "pay_method", "1", "order_id", orderId));
        if (ship) {
            backend.engineer(orderId, "ship", null);
        }
    }
}
