/*
 * Checks the top-up form. An empty amount is refused with a toast. An amount of 50 finishes the
 * screen and starts the payment screen with that amount and the new order id.
 */
package com.alrilia.user.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alrilia.user.R;
import com.alrilia.user.module.wallet.activity.PayActivity;
import com.alrilia.user.module.wallet.activity.PaycheckActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PaycheckActivityTest extends WalletTestBase {
    @Test
    public void topUpOrderOpensPayment() {
        login("13900000201");
        PaycheckActivity a = Robolectric.buildActivity(PaycheckActivity.class).setup().get();
        click(a, R.id.tv_sub);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_num)).setText("50");
        click(a, R.id.tv_sub);
        waitUntil(a::isFinishing);
        assertEquals("前往支付", ShadowToast.getTextOfLatestToast());
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("50", pay.getStringExtra("num"));
        // parseInt throws if the order id is not a number, and a positive value shows the backend
        // created an order.
        assertTrue(Integer.parseInt(pay.getStringExtra("orderid")) > 0);
    }
}
