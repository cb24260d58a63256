/*
 * Checks that evaluating a paid (state 4) order completes it. Submitting with no text is refused
 * with a toast, and the screen stays open. A rating plus text makes the screen finish and puts the
 * order first in the status 5 list.
 */
package com.alrilia.user.module.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alrilia.user.R;
import com.alrilia.user.module.myorder.activity.EvaluateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class EvaluateActivityTest extends RepairTestBase {
    @Test
    public void evaluatingFinishesTheOrder() {
        login("13800000002");
        String id = order(4);
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("orderid", id).putExtra("type", "1")).setup().get();
        // Submitted before any content is entered, so the empty-content toast must appear and the
        // screen must not finish.
        a.findViewById(R.id.tv_sub).performClick();
        waitUntil(() -> "请填写评价内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        ((RatingBar) a.findViewById(R.id.rb_star)).setRating(4);
        ((EditText) a.findViewById(R.id.et_content)).setText("师傅很专业");
        // Runs main-thread work queued by the rating and text changes before the second submit
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_sub).performClick();
        waitUntil(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Reads the status 5 list from the server; the evaluated id appearing first shows the
        // order moved there.
        assertEquals(id, post("api/user/User/order_list2", "status", "5").getAsJsonObject("data").getAsJsonArray("data_list")
                .get(0).getAsJsonObject().get("id").getAsString());
    }
}
