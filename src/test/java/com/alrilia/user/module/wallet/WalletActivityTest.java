/*
 * Tests the wallet screen's balance and its pay-password gate. A new user with balance 0 gets a
 * dialog that leads to pay-password setup, and cannot open cash-out. The paying user sees 1000,
 * gets no dialog, and each entry opens its own screen.
 */
package com.alrilia.user.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.module.setting.activity.SettingPayPsdActivity;
import com.alrilia.user.module.wallet.activity.BusinessActivity;
import com.alrilia.user.module.wallet.activity.CashoutActivity;
import com.alrilia.user.module.wallet.activity.PaycheckActivity;
import com.alrilia.user.module.wallet.activity.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WalletActivityTest extends WalletTestBase {
    @Test
    public void withoutPayPasswordAsksToSetOne() {
        login("13900000101");
        WalletActivity a = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView money = a.findViewById(R.id.tv_money);
        // The balance arrives from the backend, so the test waits until any text is shown.
        waitUntil(() -> money.getText().length() > 0);
        assertEquals("0", money.getText().toString());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // clickText searches the dialog's views for a shown TextView with that text, clicks it and
        // reports whether it found one.
        assertTrue(clickText(d.getWindow().getDecorView(), "立即前往"));
        assertEquals(SettingPayPsdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.tv_cash_out);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // getNextStartedActivity removes what it returns, so null here means the cash-out click
        // started nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void showsBalanceAndOpensItsScreens() {
        login(PAY_USER);
        WalletActivity a = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView money = a.findViewById(R.id.tv_money);
        waitUntil(() -> money.getText().length() > 0);
        assertEquals("1000", money.getText().toString());
        // None of the dialogs shown so far may still be showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        // The two arrays are matched by index: each click must start the screen at the same
        // position.
        int[] ids = {R.id.tv_cash_out, R.id.tv_paycheck, R.id.ll_business};
        Class<?>[] screens = {CashoutActivity.class, PaycheckActivity.class, BusinessActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
