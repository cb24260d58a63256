/*
 * Robolectric test that, once deviceHere has run and the main looper is idled,
 * UserPositionActivity shows the device's place. It also checks that the repair button starts
 * GetRepairActivity.
 */
package com.alrilia.user.module.forrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.module.forrepair.activity.GetRepairActivity;
import com.alrilia.user.module.forrepair.activity.UserPositionActivity;
import com.alrilia.user.module.myorder.RepairTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserPositionActivityTest extends RepairTestBase {
    @Test
    public void showsMyPositionAndStartsTheReport() {
        deviceHere();
        UserPositionActivity a = Robolectric.buildActivity(UserPositionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String place = ((TextView) a.findViewById(R.id.tv_position)).getText().toString();
        // Only the area prefix is checked, so the rest of the address text may vary.
        assertTrue(place, place.startsWith("北京市东城区"));
        // The click is handled synchronously, so the started intent is already recorded without
        // idling.
        a.findViewById(R.id.tv_repair).performClick();
        assertEquals(GetRepairActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
