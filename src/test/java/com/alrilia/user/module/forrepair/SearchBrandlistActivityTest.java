/*
 * Robolectric test that opens SearchBrandlistActivity and waits for the brand list to load three
 * rows. It then filters the list with a query. Tapping the one remaining row must set the brand
 * name and id as the activity's result.
 */
package com.alrilia.user.module.forrepair;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.module.forrepair.activity.SearchBrandlistActivity;
import com.alrilia.user.module.myorder.RepairTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchBrandlistActivityTest extends RepairTestBase {
    @Test
    public void searchedBrandIsPicked() {
        SearchBrandlistActivity a = Robolectric.buildActivity(SearchBrandlistActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_my_custom);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        ((SearchView) a.findViewById(R.id.sv_search)).setQuery("冬", false);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        Intent data = shadowOf(a).getResultIntent();
        assertEquals("冬青", data.getStringExtra("brand"));
        assertEquals("2", data.getStringExtra("brandid"));
    }
}
