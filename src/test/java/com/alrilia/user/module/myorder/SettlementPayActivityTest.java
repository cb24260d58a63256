package com.alrilia.user.module.myorder;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.module.myorder.activity.SettlementPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettlementPayActivityTest {
    @Test
    public void opensWithItsTitle() {
        SettlementPayActivity a = Robolectric.buildActivity(SettlementPayActivity.class).setup().get();
        assertEquals("结算支付", ((TextView) a.findViewById(R.id.tv_tab_title)).getText().toString());
    }
}
