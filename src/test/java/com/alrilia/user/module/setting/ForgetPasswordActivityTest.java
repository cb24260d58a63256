/*
 * Checks the reset-password screen. A registered number gets a code and fills it in with a new
 * password. The screen refuses until the confirmation is typed, then finishes, and the number can
 * log in with the new password. An unregistered number gets a refusal toast from the server, and
 * the get-code button keeps its original label.
 */
package com.alrilia.user.module.setting;

import static com.alrilia.user.module.setting.Views.click;
import static com.alrilia.user.module.setting.Views.md5;
import static com.alrilia.user.module.setting.Views.text;
import static com.alrilia.user.module.setting.Views.type;
import static org.junit.Assert.assertEquals;

import com.alrilia.user.AppTestBase;
import com.alrilia.user.R;
import com.alrilia.user.module.setting.activity.ForgetPasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordActivityTest extends AppTestBase {
    @After
    public void stopCountdowns() {
        Views.destroyAll();
    }

    @Test
    public void theResetPasswordThenLogsIn() throws Exception {
        login("13900000301");
        ForgetPasswordActivity a = Views.start(ForgetPasswordActivity.class, null);
        assertEquals("忘记密码", text(a, R.id.tv_tab_title));
        type(a, R.id.et_change_password_phone, "13900000301");
        click(a, R.id.tv_change_password_get_code);
        // The code request goes out asynchronously, so the test polls until the backend has issued
        // a code for this number and type; the same call then supplies the code.
        waitUntil(() -> backend.smsCode("13900000301", "2") != null);
        type(a, R.id.et_change_password_code, backend.smsCode("13900000301", "2"));
        type(a, R.id.et_psd, "abcdef");
        click(a, R.id.tv_sub);
        // Read without waiting, so the missing confirmation is caught before any request is sent.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_psds, "abcdef");
        click(a, R.id.tv_sub);
        waitUntil(a::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, post("api/Login/account_login", "mobile", "13900000301", "type", "1",
                "password", md5("abcdef")).get("code").getAsInt());
    }

    @Test
    public void anUnknownPhoneGetsNoCode() {
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.et_change_password_phone, "13900000399");
        click(a, R.id.tv_change_password_get_code);
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The label is unchanged, so no countdown began after the refusal.
        assertEquals("获取验证码", text(a, R.id.tv_change_password_get_code));
    }
}
