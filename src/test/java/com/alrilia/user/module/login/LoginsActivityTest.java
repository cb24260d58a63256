/*
 * Drives the login screen against the test backend. It checks that the screen is the launcher
 * entry and opens in password mode. A wrong password is rejected with a toast before the right one
 * is accepted, and the button stays inert while a field is empty. In code mode, the screen counts
 * down after sending and logs in with the code the backend issued. Each test starts with an empty
 * saved token and a freshly set-up screen.
 */
package com.alrilia.user.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.module.homes.HomeTestBase;
import com.alrilia.user.module.homes.activity.HomeActivity;
import com.alrilia.user.module.login.activity.LoginsActivity;
import com.alrilia.user.util.Prefs;
import com.alrilia.user.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginsActivityTest extends HomeTestBase {
    private LoginsActivity activity;

    @Before
    public void open() {
        // Clears any token an earlier test saved, so the screen opens logged out and a non-empty
        // token afterwards proves this test's login stored one.
        Prefs.saveToken("");
        activity = Robolectric.buildActivity(LoginsActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void startCommandShowsTheLoginScreen() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Asks the package manager which activity answers the launcher intent; the first match
        // must be the login screen.
        assertEquals(LoginsActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_code).getVisibility());
    }

    @Test
    public void passwordLoginOpensHomeAndSavesTheToken() {
        type(R.id.et_login_pwd_phone, "13800000001");
        type(R.id.et_login_pwd_password, "654321");
        click(activity.findViewById(R.id.tv_login_pwd));
        // The wrong password is tried first and the right one is typed only after the error toast,
        // so the second click is a real retry on the same screen.
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.et_login_pwd_password, "123456");
        click(activity.findViewById(R.id.tv_login_pwd));
        waitUntil(activity::isFinishing);
        assertEquals(HomeActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
        // Code 1 from the user-info endpoint after the login confirms the session; the backend's
        // URL is passed as the failure message to show which server was hit.
        assertTrue(backend.url(), post("api/user/User/user_info").get("code").getAsInt() == 1);
        assertEquals("13800000001", SPUtils.get(activity, "phone", ""));
    }

    @Test
    public void emptyLoginFieldsKeepTheButtonOff() {
        type(R.id.et_login_pwd_phone, "13800000001");
        // Only the phone is filled. Clickability is asserted directly, because click() from
        // HomeTestBase would climb past an unclickable view to a parent and hide the problem.
        assertTrue(!activity.findViewById(R.id.tv_login_pwd).isClickable());
    }

    @Test
    public void smsCodeCountsDownAndLogsIn() {
        click(activity.findViewById(R.id.tv_to_code));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_code).getVisibility());
        // Tapping get-code before any phone is typed must only toast; the phone is entered
        // afterwards.
        click(activity.findViewById(R.id.tv_login_code_get));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_login_code_phone, "13800000002");
        click(activity.findViewById(R.id.tv_login_code_get));
        TextView get = activity.findViewById(R.id.tv_login_code_get);
        waitUntil(() -> get.getText().toString().endsWith("秒后重发"));
        assertTrue(!get.isClickable());
        // The backend returns the code it issued for this phone and the given type argument, so no
        // real SMS is involved.
        type(R.id.et_login_code_value, backend.smsCode("13800000002", "3"));
        click(activity.findViewById(R.id.tv_login_code));
        waitUntil(activity::isFinishing);
        assertEquals(HomeActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
        assertTrue(Prefs.getToken().length() > 0);
    }
}
