/*
 * Checks that the bank card list's button starts the add-card screen and that confirming on that
 * screen closes it. No login is made.
 */
package com.alrilia.user.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.module.wallet.activity.AddBankcardActivity;
import com.alrilia.user.module.wallet.activity.MyBankcardlistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyBankcardlistActivityTest extends WalletTestBase {
    @Test
    public void addOpensTheAddScreenWhoseConfirmCloses() {
        MyBankcardlistActivity list = Robolectric.buildActivity(MyBankcardlistActivity.class).setup().get();
        click(list, R.id.tv_sub);
        assertEquals(AddBankcardActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The add screen is built on its own rather than from the started intent, so it runs
        // without extras.
        AddBankcardActivity add = Robolectric.buildActivity(AddBankcardActivity.class).setup().get();
        assertEquals("添加银行卡", ((TextView) add.findViewById(R.id.tv_tab_title)).getText().toString());
        click(add, R.id.tv_add_store_confirm);
        // Finishing is checked right after the click with no wait, so the close happens within the
        // click.
        assertTrue(add.isFinishing());
    }
}
