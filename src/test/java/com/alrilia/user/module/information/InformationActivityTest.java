/*
 * Checks the notice list for the logged-in account. Two notices load, and both show an unread dot.
 * Tapping the first notice clears only its own dot, and the server then reports one unread notice.
 */
package com.alrilia.user.module.information;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.module.homes.HomeTestBase;
import com.alrilia.user.module.information.activity.InformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InformationActivityTest extends HomeTestBase {

    @Test
    public void noticesShowUnreadDotAndATapMarksOneRead() {
        login("13900000621");
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_info);
        // The list fills asynchronously from the server, so the row count is polled rather than
        // read straight after setup.
        waitUntil(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("优惠券上新", ((android.widget.TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_red).getVisibility());
        click(first);
        waitUntil(() -> list.getChildAt(0).findViewById(R.id.tv_red).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_red).getVisibility());
        // Asks the backend directly, which shows the tap reached the server and did not just hide
        // the dot locally: two unread minus one read leaves 1.
        assertEquals(1, post("api/Base/notice_list?type=1").getAsJsonObject("data").get("unread_number").getAsInt());
    }
}
