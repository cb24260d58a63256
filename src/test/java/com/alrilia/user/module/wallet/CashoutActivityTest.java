/*
 * Runs a cash-out of 100 for the paying user. An empty submit is refused and a filled form opens
 * the confirmation panel. A wrong pay password is rejected, and the right one finishes the screen
 * and lowers the balance.
 */
package com.alrilia.user.module.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.module.wallet.activity.CashoutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CashoutActivityTest extends WalletTestBase {
    private static String text(CashoutActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cashOutWithPayPassword() {
        login(PAY_USER);
        CashoutActivity a = Robolectric.buildActivity(CashoutActivity.class).setup().get();
        click(a, R.id.tv_sub);
        assertEquals("请输入完成信息", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_num)).setText("100");
        ((EditText) a.findViewById(R.id.et_zfbid)).setText("user@example.com");
        click(a, R.id.tv_sub);
        waitUntil(() -> a.findViewById(R.id.ll_cash_out).getVisibility() == View.VISIBLE);
        assertEquals("¥100", text(a, R.id.tv_num));
        // The 1% rate on 100 gives 1, which is below the minimum of 10, so the fee is 10 and 100 -
        // 10 = 90 arrives.
        assertEquals("¥10(最低¥10)", text(a, R.id.tv_s_num));
        assertEquals("1%", text(a, R.id.tv_s_rate));
        assertEquals("¥90", text(a, R.id.tv_real_num));
        assertEquals("user@example.com", text(a, R.id.tv_zfb));

        click(a, R.id.tv_cash_out);
        enterPassword(a, "111111");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Confirm is pressed again to get a fresh password entry after the rejected one.
        click(a, R.id.tv_cash_out);
        enterPassword(a, "123456");
        waitUntil(a::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // The balance of 1000 minus the 100 asked for leaves 900, so the fee is taken from the
        // amount and not the balance.
        assertEquals("900", post("api/Base/get_money", "type", "1").getAsJsonObject("data").getAsJsonObject("data_info").get("money").getAsString());
    }
}
