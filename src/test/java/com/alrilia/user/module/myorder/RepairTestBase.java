/*
 * Shared setup for repair-order tests. It fakes a GPS fix with location permission granted. It
 * creates orders through the backend API and advances them step by step to a target state. It
 * uploads a tiny PNG for order pictures, sending the saved token in the header. It lays a
 * RecyclerView out at phone size so that a row view can be fetched.
 */
package com.alrilia.user.module.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.AppTestBase;
import com.alrilia.user.util.Prefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Repair tests: the device at a fixed place with location allowed, and orders in a given state.
 */
public abstract class RepairTestBase extends AppTestBase {
    /**
     * The device's position; the orders themselves are placed at other fixed coordinates in
     * order().
     */
    protected static final double LAT = 39.9040, LNG = 116.3980;

    protected static void deviceHere() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted first, so a location request from the screen is not refused before
        // it reads the fix set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(LAT);
        l.setLongitude(LNG);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** A new order of the logged-in user (13800000002 for states 4 and 5, who can pay) moved to the state; its id. */
    protected static String order(int state) {
        return order(state, "");
    }

    /**
     * States build on each other. State 1 is only created, 2 adds the engineer accepting, 3 the
     * engineer finishing at price 100, 4 payment and 5 a comment. For example, order(3) makes
     * three calls: add, accept and finish. An empty images string sends no picture ids.
     */
    protected static String order(int state, String images) {
        JsonObject a = post("api/user/Index/order_add3", "address", "北京站", "lat", "39.9028", "lng", "116.4271",
                "contact", "张三", "mobile", "13800000002", "content", "不制热", "brand_id", "1", "bug_images", images);
        String id = a.getAsJsonObject("data").get("data").getAsString();
        // The engineer steps go through the backend helper rather than the user API, and each must
        // report success.
        if (state >= 2) assertTrue(backend.engineer(id, "accept", null));
        if (state >= 3) assertTrue(backend.engineer(id, "finish", "100"));
        // Payment and comment are made through the user API and must each answer code 1, so a
        // failed step stops the test here rather than later.
        if (state >= 4) assertEquals(1, post("api/Base/order_pay", "order_type", "2", "pay_method", "1", "order_id", id).get("code").getAsInt());
        if (state >= 5) assertEquals(1, post("api/user/User/comment_send", "id", id, "type", "1", "content", "好", "star", "5").get("code").getAsInt());
        return id;
    }

    /** An uploaded picture's file id. */
    protected static String upload() throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", "1")
                .addFormDataPart("file", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3})).build();
        Request request = new Request.Builder().url(backend.url() + "api/Base/upload_file").header("token", Prefs.getToken()).post(body).build();
        // try-with-resources closes the response, releasing its connection, even when parsing
        // throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("file_id").getAsString();
        }
    }

    /** Row i of the list, laid out as on a phone screen. */
    protected static View row(RecyclerView rv, int i) {
        // Without a measure and layout pass no rows are bound and findViewByPosition returns null;
        // a row beyond the 4000-pixel height would also come back null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(i);
    }
}
