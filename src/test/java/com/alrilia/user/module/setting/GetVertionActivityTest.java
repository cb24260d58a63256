/*
 * Starts the version screen through its whole lifecycle under Robolectric and checks the title and
 * the two version lines, which must read the fixed labels followed by version name 1.0 and version
 * code 1.
 */
package com.alrilia.user.module.setting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.module.setting.activity.GetVertionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetVertionActivityTest {
    @Test
    public void showsTheManifestVersion() {
        GetVertionActivity activity = Robolectric.buildActivity(GetVertionActivity.class).setup().get();
        assertEquals("版本信息", ((TextView) activity.findViewById(R.id.tv_tab_title)).getText().toString());
        // The name and code appear after a label in the same TextView, so the check covers the
        // label text as well as the value.
        assertEquals("当前版本号：1.0", ((TextView) activity.findViewById(R.id.tv_versionname)).getText().toString());
        assertEquals("当前code：1", ((TextView) activity.findViewById(R.id.tv_versioncode)).getText().toString());
    }
}
