/*
 * Opens the order detail screen for orders in several states, with the device location set. It
 * checks the displayed fields, the two map markers, and the picture, call and cancel actions, and
 * the hand-offs to the pay and evaluate screens. The open helper treats a non-empty order number
 * as the sign that the detail has loaded. leftEarly instead tears the screen down straight after
 * setup and expects no crash from answers that arrive later. Each action that starts a screen is
 * read back through the next started Intent.
 */
package com.alrilia.user.module.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.module.homes.activity.BigPicActivity;
import com.alrilia.user.module.myorder.activity.EvaluateActivity;
import com.alrilia.user.module.myorder.activity.OrderDetaileActivity;
import com.alrilia.user.module.wallet.activity.OrderPayActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderDetaileActivityTest extends RepairTestBase {
    private OrderDetaileActivity a;

    /** The detail as a list row opens it, once loaded after the position fix. */
    private void open(String id, String type) {
        // The location fix is put in place before the screen is built on the next line.
        deviceHere();
        a = Robolectric.buildActivity(OrderDetaileActivity.class,
                new Intent().putExtra("orderid", id).putExtra("type", type)).setup().get();
        waitUntil(() -> text(R.id.tv_order_num).length() > 0);
    }

    /** The screen left after its position fix, before the detail answer; the late answer must not crash. */
    private void leftEarly(String id, String type) {
        deviceHere();
        // The whole build-to-destroy lifecycle runs inside the callback, so any request the screen
        // sent is answered after destroy; the collected crashes must print as an empty list.
        assertEquals("[]", crashesOfLateAnswers(() -> Robolectric.buildActivity(OrderDetaileActivity.class,
                new Intent().putExtra("orderid", id).putExtra("type", type)).setup().pause().stop().destroy()).toString());
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        a.findViewById(id).performClick();
        // Idling lets the click's posted work, including any startActivity, run before the next
        // started Intent is read; that call gives null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private AMap map() {
        return ((MapView) a.findViewById(R.id.map)).getMap();
    }

    @Test
    public void waitingOrderShowsItsRouteAndCancels() throws Exception {
        login("13700000011");
        // This order carries the uploaded picture, so the image list has a row to tap.
        String id = order(1, upload());
        open(id, "1");
        assertEquals("张三", text(R.id.tv_name));
        assertEquals("暖阳", text(R.id.tv_brand));
        assertEquals("是", text(R.id.tv_status));
        assertEquals("无", text(R.id.tv_engineer_name));
        assertEquals(View.GONE, a.findViewById(R.id.ll_pay).getVisibility());
        // Markers appear asynchronously, so their count is polled.
        waitUntil(() -> map().getMapScreenMarkers().size() == 2);
        // No toast at all has appeared by now, so loading the detail and the map showed no error
        // message.
        assertNull(ShadowToast.getTextOfLatestToast());
        RecyclerView rv = a.findViewById(R.id.rv_img);
        row(rv, 0).findViewById(R.id.img_repair).performClick();
        Intent pic = shadowOf(a).getNextStartedActivity();
        assertEquals(BigPicActivity.class.getName(), pic.getComponent().getClassName());
        // The picture extra must be an image URL ending in .png, which matches the a.png upload.
        assertTrue(pic.getStringExtra("imgUrl").endsWith(".png"));
        assertEquals("tel:01000000000", tap(R.id.ll_kefu).getDataString());
        tap(R.id.ll_dissmiss);
        waitUntil(a::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, post("api/user/User/order_list2", "status", "1").getAsJsonObject("data").getAsJsonArray("data_list").size());
    }

    @Test
    public void leftBeforeTheDetailArrives() {
        login("13700000014");
        // Both the waiting state (1) and the in-progress state (2) are left early, each on a new
        // order of its own.
        leftEarly(order(1), "1");
        leftEarly(order(2), "2");
    }

    @Test
    public void orderInProgressFollowsTheEngineer() {
        login("13700000012");
        open(order(2), "2");
        assertEquals("13900000009", text(R.id.tv_eingineer_phone));
        waitUntil(() -> map().getMapScreenMarkers().size() == 2);
        // The call action dials the contact mobile given when order() created the order, which
        // differs from the engineer phone shown above.
        assertEquals("tel:13800000002", tap(R.id.ll_call).getDataString());
        tap(R.id.ll_dissmiss);
        waitUntil(a::isFinishing);
    }

    @Test
    public void finishedOrderIsPaidOrEvaluated() {
        login("13700000013");
        String id = order(3);
        open(id, "3");
        assertEquals("100元", text(R.id.tv_price));
        Intent i = tap(R.id.ll_pay);
        assertEquals(OrderPayActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("100", i.getStringExtra("num"));
        assertEquals("2", i.getStringExtra("order_type"));
        // Opening the pay screen also closes the detail, so the evaluate check needs a new detail
        // screen; that screen is opened on the same order with type 4 while the server state is
        // still 3.
        assertTrue(a.isFinishing());
        open(id, "4");
        i = tap(R.id.ll_evaluste);
        assertEquals(EvaluateActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("orderid"));
        assertEquals("1", i.getStringExtra("type"));
    }
}
