/*
 * Checks the settings menu in two ways: each entry must start its own screen, and logging out must
 * end the session both on the device and on the server. It relies on login, post and waitUntil
 * from AppTestBase. The logout test starts a home screen first so it can check that logout also
 * finishes screens other than the settings one. It then puts the old token back and asks the
 * server whether that token still works.
 */
package com.alrilia.user.module.setting;

import static com.alrilia.user.module.setting.Views.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alrilia.user.AppTestBase;
import com.alrilia.user.R;
import com.alrilia.user.module.ctoewebview.CtoeWebviewActivity;
import com.alrilia.user.module.homes.activity.HomeActivity;
import com.alrilia.user.module.information.activity.InformationActivity;
import com.alrilia.user.module.login.activity.LoginsActivity;
import com.alrilia.user.module.setting.activity.ChangePasswordActivity;
import com.alrilia.user.module.setting.activity.GetVertionActivity;
import com.alrilia.user.module.setting.activity.SettingCenterActivity;
import com.alrilia.user.module.setting.activity.SettingPayPsdActivity;
import com.alrilia.user.module.shop.activity.AddressActivity;
import com.alrilia.user.util.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingCenterActivityTest extends AppTestBase {
    @Test
    public void eachEntryOpensItsScreen() {
        SettingCenterActivity a = Robolectric.buildActivity(SettingCenterActivity.class).setup().get();
        // ids and screens are parallel arrays, so tapping ids[i] must start screens[i]. Adding an
        // entry means adding to both at the same index.
        int[] ids = {R.id.vf_setting_center_change_password, R.id.vf_setting_center_version, R.id.tv_address,
                R.id.tv_pay_psd, R.id.yf_info, R.id.yf_agreement};
        Class<?>[] screens = {ChangePasswordActivity.class, GetVertionActivity.class, AddressActivity.class,
                SettingPayPsdActivity.class, InformationActivity.class, CtoeWebviewActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own tap.
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logoutClearsTheTokenAndClosesHome() {
        // The token that login returns is kept so that it can be restored after logout.
        String token = login("13900000901");
        // The home screen is only created here, never resumed; logout must still finish it.
        Activity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        SettingCenterActivity a = Robolectric.buildActivity(SettingCenterActivity.class).setup().get();
        click(a, R.id.tv_logout);
        // Logout finishes the screen after the click has returned, so the test polls instead of
        // asserting at once.
        waitUntil(a::isFinishing);
        assertEquals(LoginsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", Prefs.getToken());
        assertTrue(home.isFinishing());
        // The stale token is written back and sent to a user endpoint. A "token验证失败" reply shows
        // that the server also invalidated it, not only local storage.
        Prefs.saveToken(token);
        assertEquals("token验证失败", post("api/user/User/user_info").get("msg").getAsString());
    }
}
