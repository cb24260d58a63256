/*
 * Robolectric test that starts CtoeWebviewActivity with a url extra and a title extra. It checks
 * that the title bar shows the title and that the WebView's last loaded URL equals the url extra.
 * It then checks that a click on the back icon finishes the activity.
 */
package com.alrilia.user.module.ctoewebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alrilia.user.R;
import com.alrilia.user.module.setting.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CtoeWebviewActivityTest {
    @Test
    public void showsTheTitleAndPageOfItsExtrasAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CtoeWebviewActivity.class)
                .putExtra("url", "http://127.0.0.1:8080/api/Web/register_licence").putExtra("title", "用户使用协议");
        // setup() runs create, start and resume, so the views are filled from the extras before
        // any assertion reads them.
        CtoeWebviewActivity a = Robolectric.buildActivity(CtoeWebviewActivity.class, intent).setup().get();
        assertEquals("用户使用协议", Views.text(a, R.id.tv_tab_title));
        assertEquals("http://127.0.0.1:8080/api/Web/register_licence",
                shadowOf((WebView) a.findViewById(R.id.wb_preview)).getLastLoadedUrl());
        Views.click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }
}
