/*
 * Checks the change-password screen for a logged-in account. With the right old password and a
 * matching new one entered twice, the screen finishes and the new password logs in through the
 * API. With the confirmation empty it refuses on the spot. With a wrong old password it waits for
 * the server's refusal and stays open.
 */
package com.alrilia.user.module.setting;

import static com.alrilia.user.module.setting.Views.click;
import static com.alrilia.user.module.setting.Views.md5;
import static com.alrilia.user.module.setting.Views.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alrilia.user.AppTestBase;
import com.alrilia.user.R;
import com.alrilia.user.module.setting.activity.ChangePasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordActivityTest extends AppTestBase {
    @Test
    public void theNewPasswordThenLogsIn() throws Exception {
        login("13900000101");
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(a, R.id.et_psd, "123456");
        type(a, R.id.et_new_psd, "654321");
        type(a, R.id.et_new_psds, "654321");
        click(a, R.id.tv_sub);
        waitUntil(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A login with the MD5 of the new password proves the server stored it.
        assertEquals(1, post("api/Login/account_login", "mobile", "13900000101", "type", "1",
                "password", md5("654321")).get("code").getAsInt());
    }

    @Test
    public void anEmptyFieldOrAWrongOldPasswordIsRefused() {
        login("13900000102");
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(a, R.id.et_psd, "000000");
        type(a, R.id.et_new_psd, "654321");
        click(a, R.id.tv_sub);
        // The toast is read straight after the click with no wait, so the empty confirmation is
        // caught on the screen before any request.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_new_psds, "654321");
        click(a, R.id.tv_sub);
        // The old password is wrong, so the refusal comes back asynchronously and is polled for.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
