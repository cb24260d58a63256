package com.alrilia.user.module.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alrilia.user.AppTestBase;

import org.robolectric.shadows.ShadowAlertDialog;

/** Clicks, alerts and the pay-password keypad shared by the wallet tests. */
public abstract class WalletTestBase extends AppTestBase {
    static final String PAY_USER = "13800000002";

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            v.performClick();
            idle();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The message of the latest alert (the loading dialog is one too). */
    static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Types the digits on the keypad of the open pay-password dialog. */
    static void enterPassword(FragmentActivity a, String digits) {
        View keypad = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Pay")).getDialog().getWindow().getDecorView();
        for (char c : digits.toCharArray()) clickText(keypad, String.valueOf(c));
    }
}
