/*
 * Checks the transaction list of the paying user. Its single record is a top-up of 1000, shown
 * with a plus sign in red. The outgoing filter empties the list, and the incoming filter brings
 * the record back.
 */
package com.alrilia.user.module.wallet;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.module.wallet.activity.BusinessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BusinessActivityTest extends WalletTestBase {
    @Test
    public void listsRecordsByFilter() {
        login(PAY_USER);
        BusinessActivity a = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_my_store);
        // This wait counts laid-out children because the row's views are read next; the later
        // waits only need the adapter count.
        waitUntil(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("充值", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        TextView type = row.findViewById(R.id.tv_type), num = row.findViewById(R.id.tv_num);
        assertEquals("+", type.getText().toString());
        assertEquals("1000", num.getText().toString());
        assertEquals(Color.RED, num.getCurrentTextColor());
        click(a, R.id.tv_out);
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        click(a, R.id.tv_in);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
    }
}
