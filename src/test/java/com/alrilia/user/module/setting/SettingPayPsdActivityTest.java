/*
 * Drives the pay-password screens reached from the pay-password menu against the test backend. It
 * covers setting and then changing a password, and resetting one with an SMS code. open() taps a
 * menu entry, checks which screen that entry starts, and starts it through Views.start. The @After
 * hook can then destroy every screen a test opened and stop its SMS countdown. Each result is
 * checked twice: once by the toast and once by asking the server directly.
 */
package com.alrilia.user.module.setting;

import static com.alrilia.user.module.setting.Views.click;
import static com.alrilia.user.module.setting.Views.md5;
import static com.alrilia.user.module.setting.Views.text;
import static com.alrilia.user.module.setting.Views.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alrilia.user.AppTestBase;
import com.alrilia.user.R;
import com.alrilia.user.module.setting.activity.ChangePayPsdActivity;
import com.alrilia.user.module.setting.activity.ForgetPayPsdActivity;
import com.alrilia.user.module.setting.activity.SetPayPsdActivity;
import com.alrilia.user.module.setting.activity.SettingPayPsdActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingPayPsdActivityTest extends AppTestBase {
    @After
    public void stopCountdowns() {
        // Destroying the screens started through Views.start stops their countdown timers, so they
        // cannot keep running into the next test.
        Views.destroyAll();
    }

    private Activity open(int menuItem, Class<? extends Activity> screen) {
        SettingPayPsdActivity menu = Robolectric.buildActivity(SettingPayPsdActivity.class).setup().get();
        click(menu, menuItem);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The menu only records the intent, so the screen is built from that same intent to
        // receive the same extras.
        return Views.start(screen, next);
    }

    private int checkPayPass(String pass) throws Exception {
        // The password is hashed with md5 the way the app sends it. The server's code is returned,
        // and the tests expect 1 when the password matches.
        return post("api/Base/check_pay_pass", "type", "1", "pay_pass", md5(pass)).get("code").getAsInt();
    }

    @Test
    public void setThenChangeThePayPassword() throws Exception {
        // Each test logs in with its own phone number, so the accounts never share a pay-password
        // state.
        login("13900000201");
        Activity set = open(R.id.tv_set_paypsd, SetPayPsdActivity.class);
        type(set, R.id.et_new_psd, "123456");
        type(set, R.id.et_new_psds, "123456");
        click(set, R.id.tv_sub);
        waitUntil(set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // A pay_pass value of "1" in the wallet data shows that the server now records a password
        // for this account.
        assertEquals("1", post("api/Base/get_money", "type", "1").getAsJsonObject("data")
                .getAsJsonObject("data_info").get("pay_pass").getAsString());

        Activity change = open(R.id.tv_change_paypsd, ChangePayPsdActivity.class);
        assertEquals("修改支付密码", text(change, R.id.tv_tab_title));
        type(change, R.id.et_psd, "123456");
        type(change, R.id.et_new_psd, "666666");
        type(change, R.id.et_new_psds, "666666");
        click(change, R.id.tv_sub);
        waitUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Asking the server with the new password confirms that the change reached it, beyond the
        // success toast.
        assertEquals(1, checkPayPass("666666"));
    }

    @Test
    public void resetThePayPasswordByAnSmsCode() throws Exception {
        login("13900000202");
        Activity reset = open(R.id.tv_make_new_paypsd, ForgetPayPsdActivity.class);
        click(reset, R.id.tv_change_password_get_code);
        // The first tap, with the phone field empty, must only show the prompt to enter a phone
        // number.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_change_password_phone, "13900000202");
        click(reset, R.id.tv_change_password_get_code);
        // The button label switching to the countdown text shows that the code request succeeded
        // and the resend countdown started.
        waitUntil(() -> text(reset, R.id.tv_change_password_get_code).endsWith("秒后重发"));
        // A wrong code is submitted first. The server must reject it with the code-error toast
        // while the screen stays open.
        type(reset, R.id.et_change_password_code, "1");
        type(reset, R.id.et_psd, "888888");
        type(reset, R.id.et_psds, "888888");
        click(reset, R.id.tv_sub);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The code the backend actually issued for this phone is fetched from it, so the second
        // submission succeeds.
        type(reset, R.id.et_change_password_code, backend.smsCode("13900000202", "4"));
        click(reset, R.id.tv_sub);
        waitUntil(reset::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, checkPayPass("888888"));
    }
}
