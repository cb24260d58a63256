/*
 * Tests the top-up payment screen for a recharge order of 50. An Alipay payment under the status
 * that unpaid restores shows the failure alert and stays open. One set to the paid status shows
 * success and finishes. Choosing WeChat closes the screen.
 */
package com.alrilia.user.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alrilia.user.R;
import com.alrilia.user.module.wallet.activity.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class PayActivityTest extends WalletTestBase {
    /**
     * Each call logs in and creates a fresh recharge order, so the tests share no order.
     */
    private PayActivity open() {
        login("13900000301");
        String id = post("api/Base/money_recharge", "type", "1", "num", "50").getAsJsonObject("data").get("data").getAsString();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("orderid", id).putExtra("num", "50");
        PayActivity a = Robolectric.buildActivity(PayActivity.class, i).setup().get();
        assertEquals("50", ((TextView) a.findViewById(R.id.yf_num).findViewById(R.id.tv_field_value)).getText().toString());
        return a;
    }

    private static void answer(String status) {
        try {
            // Writes the status into PayTask's private static answerStatus field through
            // reflection; a missing field turns into an AssertionError.
            Field f = PayTask.class.getDeclaredField("answerStatus");
            f.setAccessible(true);
            f.set(null, status);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void unpaid() {
        answer("6001");
    }

    @Test
    public void alipayUnpaidSaysFailed() {
        PayActivity a = open();
        click(a, R.id.tv_sub);
        waitUntil(() -> "支付失败：".equals(alert()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void alipayPaidSaysSuccess() {
        // The status is set before open, so it is in place when payment starts.
        answer("9000");
        PayActivity a = open();
        click(a, R.id.tv_sub);
        waitUntil(() -> "支付成功：".equals(alert()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void wechatHandsOverAndCloses() {
        PayActivity a = open();
        click(a, R.id.rb_wx);
        click(a, R.id.tv_sub);
        // Only finishing is checked here; no alert is awaited.
        waitUntil(a::isFinishing);
    }
}
