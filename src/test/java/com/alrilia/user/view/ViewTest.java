/*
 * Drives three custom views inside a Robolectric activity: tab selection in YanTabView, the
 * countdown of TimeDownView and view swapping in UPMarqueeView. JUnit builds a new test instance
 * per method, so each test gets a freshly set up activity.
 */
package com.alrilia.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrilia.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Tapping the third label reports index 2, stores the status as the text "2" and turns that
     * label white, while unselected ones such as the first use c63.
     */
    @Test
    public void yanTabViewSelectsTheTappedTab() {
        YanTabView tabs = new YanTabView(activity, Robolectric.buildAttributeSet().build());
        int[] clicked = {-1};
        tabs.setOnClickTabListener(p -> clicked[0] = p);
        ViewGroup row = tabs.findViewById(R.id.ll_yan_tab_content);
        assertEquals("全部本周本季本年", ((TextView) row.getChildAt(0)).getText() + "" + ((TextView) row.getChildAt(1)).getText()
                + ((TextView) row.getChildAt(2)).getText() + ((TextView) row.getChildAt(3)).getText());
        row.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
        assertEquals("2", tabs.getStatus());
        assertEquals(activity.getColor(R.color.white), ((TextView) row.getChildAt(2)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.c63), ((TextView) row.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void timeDownViewCountsDownEachSecond() {
        TestScheduler clock = new TestScheduler();
        // A TestScheduler as computation scheduler makes timers move only on advanceTimeBy; io
        // work runs at once on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            TimeDownView view = new TimeDownView(activity);
            view.setTimeDownSeconds(90);
            // 90 seconds show as "1 : 29" straight away and, 30 virtual seconds on, as "1 : 0";
            // fields are not zero-padded.
            assertEquals("1 : 29", view.getText().toString());
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            // Idling the main looper runs whatever the ticks queued there, so the text is current
            // when checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("1 : 0", view.getText().toString());
            // Five more virtual seconds after stopping leave the count at 60, so stopTimeDown ends
            // the ticking.
            view.stopTimeDown();
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(60, view.getNowTimeDown());
        } finally {
            // Resetting in finally restores the default schedulers even after a failed assertion,
            // so later tests don't inherit the virtual clock.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void upMarqueeViewFlipsThroughTheGivenViews() {
        UPMarqueeView marquee = new UPMarqueeView(activity, null);
        marquee.setViews(Arrays.asList(new TextView(activity), new TextView(activity)));
        // An empty list leaves the two earlier views in place and the flipping running.
        marquee.setViews(Collections.<View>emptyList());
        assertEquals(2, marquee.getChildCount());
        assertTrue(marquee.isFlipping());
    }
}
