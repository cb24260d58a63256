/*
 * Tests the profile screen, which loads the user after a location fix. Helpers grant fine location
 * and plant a last known GPS position. The tests then check what a new user and a verified user
 * see, and that a screen destroyed before or during loading never fills in the phone field. Other
 * user-info tests reuse openProfile and allowAFix to reach the profile.
 */
package com.alrilia.user.module.userinfo;

import static com.alrilia.user.module.setting.Views.click;
import static com.alrilia.user.module.setting.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.alrilia.user.AppTestBase;
import com.alrilia.user.R;
import com.alrilia.user.module.userinfo.activity.AddRealMessageActivity;
import com.alrilia.user.module.userinfo.activity.UserInfomationActivity;
import com.alrilia.user.view.YanField;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class UserInfomationActivityTest extends AppTestBase {
    /** The phone has a position fix and the user allowed location; the profile then loads. */
    static UserInfomationActivity openProfile() {
        // The fix is planted before setup, so it is already there when the activity starts.
        allowAFix();
        return Robolectric.buildActivity(UserInfomationActivity.class).setup().get();
    }

    static void allowAFix() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted on the application shadow, so checks made through the
        // activity's context see it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static String field(UserInfomationActivity a, int id) {
        return ((YanField) a.findViewById(id)).getValue();
    }

    @Test
    public void aNewUserSeesTheProfileAndMayVerify() {
        login("13900000501");
        UserInfomationActivity a = openProfile();
        // The phone field fills in only once the profile answer arrives, so the test polls for it.
        waitUntil(() -> "13900000501".equals(field(a, R.id.vf_phone)));
        assertEquals("未实名", text(a, R.id.tv_realname));
        click(a, R.id.ll_realname);
        assertEquals(AddRealMessageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVerifiedUserIsNotSentToTheFormAgain() {
        login("13800000002");
        UserInfomationActivity a = openProfile();
        waitUntil(() -> "已实名".equals(text(a, R.id.tv_realname)));
        assertEquals("测试用户", field(a, R.id.vf_name));
        click(a, R.id.ll_realname);
        assertEquals("您已经进行过实名认证", ShadowToast.getTextOfLatestToast());
        // A verified user only gets the toast, so no activity has been started.
        assertTrue(shadowOf(a).getNextStartedActivity() == null);
    }

    @Test
    public void aProfileLeftWhileLoadingIsNotFilledInAfterwards() throws Exception {
        login("13900000502");
        allowAFix();
        // The activity is built step by step rather than with setup, which keeps the controller
        // for the destroy below.
        ActivityController<UserInfomationActivity> c = Robolectric.buildActivity(UserInfomationActivity.class)
                .create().start().resume();
        // The user leaves right after the fix has sent the profile request, before its answer.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Posting the destroy puts it behind the work that resume already queued on the
                // main looper.
                c.destroy();
            }
        });
        idleAWhile();
        // An empty phone field shows that the late answer was not applied to the destroyed screen.
        assertEquals("", field(c.get(), R.id.vf_phone));
    }

    @Test
    public void aProfileLeftBeforeTheFixIsNotLoadedAfterwards() throws Exception {
        login("13900000503");
        allowAFix();
        ActivityController<UserInfomationActivity> c = Robolectric.buildActivity(UserInfomationActivity.class)
                .create().start().resume();
        // The activity is destroyed before the looper ever idles, so nothing queued by resume has
        // run yet.
        c.destroy();
        idleAWhile();
        assertEquals("", field(c.get(), R.id.vf_phone));
    }

    /**
     * Gives work done off the main thread about a second: fifty rounds of draining the main looper
     * with a 20 ms sleep between them, so callbacks posted from other threads still get run.
     */
    static void idleAWhile() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
