/*
 * Robolectric tests of SearchLocationActivity, the place picker, run after deviceHere. One test
 * picks a nearby place from the list shown under the current address. The other types a search,
 * chooses the first suggestion and confirms it with the ensure button. Both read the picked
 * LocationBean from the activity's result through picked().
 */
package com.alrilia.user.module.forrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.module.forrepair.activity.SearchLocationActivity;
import com.alrilia.user.module.myorder.RepairTestBase;
import com.alrilia.user.util.getaddresspoiutil.LocationBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SearchLocationActivityTest extends RepairTestBase {
    private SearchLocationActivity open() {
        deviceHere();
        // Idling after setup lets work posted at start run before the views are read.
        SearchLocationActivity a = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Asserts RESULT_OK before reading the "bean" extra, so a missing result fails here rather
     * than returning null.
     */
    private static LocationBean picked(Activity a) {
        ShadowActivity s = shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        return (LocationBean) s.getResultIntent().getSerializableExtra("bean");
    }

    @Test
    public void nearbyPlaceIsPicked() {
        SearchLocationActivity a = open();
        String here = ((TextView) a.findViewById(R.id.addressDesc)).getText().toString();
        assertTrue(here, here.startsWith("北京市东城区"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_poi).getVisibility());
        ListView lv = a.findViewById(R.id.lv_data);
        lv.performItemClick(null, 0, 0);
        assertEquals("天安门广场", picked(a).getTitle());
        assertTrue(a.isFinishing());
    }

    @Test
    public void typedTipMovesTheMapAndIsConfirmed() {
        SearchLocationActivity a = open();
        AutoCompleteTextView et = a.findViewById(R.id.et_search);
        et.setText("王府井");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王府井百货大楼", et.getAdapter().getItem(0));
        // The suggestion click is made directly through the listener at position 0. The confirmed
        // bean then carries the typed tip's title and coordinates.
        et.getOnItemClickListener().onItemClick(new ListView(a), null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_ensure).performClick();
        LocationBean b = picked(a);
        assertEquals("王府井", b.getTitle());
        assertEquals(39.91437, b.getLat(), 1e-6);
        assertEquals(116.41095, b.getLon(), 1e-6);
    }
}
