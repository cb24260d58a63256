/*
 * Checks the server-choice screen. Picking rb_no and submitting rewrites the static HTTP and
 * WebSocket addresses and opens the login screen. A fresh screen submitted without touching the
 * radio buttons selects the other server.
 */
package com.alrilia.user.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import com.alrilia.user.R;
import com.alrilia.user.constants.TLConstants;
import com.alrilia.user.module.login.activity.LoginSetActivity;
import com.alrilia.user.module.login.activity.LoginsActivity;
import com.alrilia.user.module.setting.Views;
import com.alrilia.user.websocket.util.Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginSetActivityTest {
    /**
     * Both addresses are captured when the test instance is built, before the test body changes
     * them, so restore can put them back; they are static fields, so a change would otherwise
     * remain for whatever runs afterwards.
     */
    private final String host = TLConstants.HOST_ADDRESS;
    private final String ws = Util.WS;

    @After
    public void restore() {
        TLConstants.HOST_ADDRESS = host;
        Util.WS = ws;
    }

    @Test
    public void theChosenServerIsUsedBackAtLogin() {
        LoginSetActivity a = Robolectric.buildActivity(LoginSetActivity.class).setup().get();
        assertEquals("选择服务器", Views.text(a, R.id.tv_tab_title));
        ((RadioButton) a.findViewById(R.id.rb_no)).setChecked(true);
        Views.click(a, R.id.tv_sub);
        assertEquals("https://dev-server.example/", TLConstants.HOST_ADDRESS);
        assertEquals("wss://dev-server.example:1236", Util.WS);
        assertEquals(LoginsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // This second screen is freshly built and submitted unchanged, so it uses its own default
        // selection; that must switch the host away from the one chosen above, showing the choice
        // is not stuck at the last submission.
        LoginSetActivity b = Robolectric.buildActivity(LoginSetActivity.class).setup().get();
        Views.click(b, R.id.tv_sub);
        assertEquals("https://server.example/", TLConstants.HOST_ADDRESS);
    }
}
