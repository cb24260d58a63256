/*
 * Covers registration. A new number gets a code and registers with a password and the agreement
 * ticked. The screen then returns to login, and the account can log in through the API with the
 * MD5 of its password. A missing agreement and an empty password are refused with different
 * toasts, checked in that order. The agreement link opens the web screen at the backend's licence
 * page. Views.destroyAll runs after each test.
 */
package com.alrilia.user.module.login;

import static com.alrilia.user.module.setting.Views.click;
import static com.alrilia.user.module.setting.Views.md5;
import static com.alrilia.user.module.setting.Views.text;
import static com.alrilia.user.module.setting.Views.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.alrilia.user.AppTestBase;
import com.alrilia.user.R;
import com.alrilia.user.module.setting.Views;
import com.alrilia.user.module.ctoewebview.CtoeWebviewActivity;
import com.alrilia.user.module.login.activity.LoginsActivity;
import com.alrilia.user.module.login.activity.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {
    @After
    public void stopCountdowns() {
        Views.destroyAll();
    }

    @Test
    public void registeredThenLogsIn() throws Exception {
        RegisterActivity a = Views.start(RegisterActivity.class, null);
        type(a, R.id.et_first_login_account, "13900000801");
        click(a, R.id.tv_login_code_get);
        waitUntil(() -> text(a, R.id.tv_login_code_get).endsWith("秒后重发"));
        // The toast is read only after the button shows its countdown, by which time the answer to
        // the send request has come back.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_login_code_value, backend.smsCode("13900000801", "1"));
        type(a, R.id.et_first_login_password, "123456");
        ((CheckBox) a.findViewById(R.id.cb_first_login_agreement)).setChecked(true);
        click(a, R.id.tv_first_login);
        waitUntil(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the MD5 of the chosen password proves the account exists with that
        // password, not merely that the screen closed.
        assertEquals(1, post("api/Login/account_login", "mobile", "13900000801", "type", "1",
                "password", md5("123456")).get("code").getAsInt());
    }

    @Test
    public void needsTheAgreementAndAPassword() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_first_login_account, "13900000802");
        type(a, R.id.et_login_code_value, "123456");
        type(a, R.id.et_first_login_password, "1");
        // The password field is typed into and then emptied, so the empty check is made on a field
        // that has changed rather than one never touched.
        type(a, R.id.et_first_login_password, "");
        click(a, R.id.tv_first_login);
        // With the box unticked, the agreement toast appears even though the password is empty, so
        // the agreement is checked before field completeness.
        assertEquals("请认真阅读并同意协议后注册", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cb_first_login_agreement)).setChecked(true);
        click(a, R.id.tv_first_login);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAgreementOpensFromTheServer() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(a, R.id.tv_agreement);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(CtoeWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The licence address is built from the backend's base URL, so it follows whichever server
        // the app points at.
        assertEquals(backend.url() + "api/Web/register_licence", page.getStringExtra("url"));
        assertEquals("煤改电服务app用户使用协议", page.getStringExtra("title"));
    }
}
