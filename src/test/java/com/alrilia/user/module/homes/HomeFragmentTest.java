/*
 * Robolectric tests of the home page hosted by HomeActivity, run against the in-process Backend.
 * One test waits for banners, news, goods and tiles to load, then checks that each opens its
 * screen. Two raise the backend's stored version code to force the update dialog and check its ok
 * and cancel buttons; finally puts the value back so later tests see no update. One destroys the
 * activity before the answers arrive, and one uses a rejected token and expects a logout.
 */
package com.alrilia.user.module.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.module.coupon.activity.GetCouponActivity;
import com.alrilia.user.module.forrepair.activity.UserPositionActivity;
import com.alrilia.user.module.homes.activity.ExpressCheckActivity;
import com.alrilia.user.module.homes.activity.HomeActivity;
import com.alrilia.user.module.homes.activity.NewsWebviewActivity;
import com.alrilia.user.module.homes.activity.PicplayActivity;
import com.alrilia.user.module.information.activity.InformationActivity;
import com.alrilia.user.module.login.activity.LoginsActivity;
import com.alrilia.user.module.shop.activity.GoodeslistActivity;
import com.alrilia.user.module.shop.activity.GoodsdetailActivity;
import com.alrilia.user.util.Prefs;
import com.alrilia.user.view.MyGridView;
import com.azhon.appupdate.manager.DownloadManager;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.Backend;

public class HomeFragmentTest extends HomeTestBase {

    private HomeActivity open() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Reads Backend's private db field by reflection and returns its "version" object; editing it
     * changes what the backend serves, as the update tests show.
     */
    private static JsonObject version() throws Exception {
        Field db = Backend.class.getDeclaredField("db");
        db.setAccessible(true);
        return ((JsonObject) db.get(backend)).getAsJsonObject("version");
    }

    @Test
    public void homePageShowsBannersNewsGoodsAndTilesThatOpenTheirScreens() {
        login("13900000611");
        HomeActivity activity = open();
        Banner banner = activity.findViewById(R.id.banner_home_top);
        MyGridView goods = activity.findViewById(R.id.mgv_goods);
        View marquee = activity.findViewById(R.id.marqueeview);
        // All three views fill asynchronously, so the test waits for two real banners, the goods
        // adapter and the news title before clicking anything.
        waitUntil(() -> banner.getAdapter() != null && banner.getRealCount() == 2 && goods.getAdapter() != null
                && find(marquee, "入冬前请检查电暖设备") != null);
        click(find(marquee, "入冬前请检查电暖设备"));
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsWebviewActivity.class, classOf(news));
        // The news link is the backend url plus the detail path and the item's id, here 1.
        assertEquals(backend.url() + "/api/Web/news_detail?id=1", news.getStringExtra("url"));
        goods.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsdetailActivity.class, classOf(detail));
        assertTrue(detail.getStringExtra("id").length() > 0);
        MyGridView tiles = activity.findViewById(R.id.mgv_home_top);
        // Tile order on the grid: position i must open screens[i].
        Class<?>[] screens = {UserPositionActivity.class, GoodeslistActivity.class, ExpressCheckActivity.class,
                PicplayActivity.class, GetCouponActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tiles.performItemClick(null, i, 0);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i], classOf(intent));
            // The goods tile passes a fixed title and an empty id, unlike a category click from
            // the shop tab.
            if (i == 1) {
                assertEquals("商品列表", intent.getStringExtra("titlename"));
                assertEquals("", intent.getStringExtra("id"));
            }
        }
        click(activity.findViewById(R.id.rl_home_message));
        assertEquals(InformationActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
        click(activity.findViewById(R.id.img_get_coupon));
        assertEquals(GetCouponActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void newerVersionShowsTheDialogAndOkDownloads() throws Exception {
        login("13900000612");
        // With the served version code raised to 2 the update dialog appears.
        version().addProperty("version_code", 2);
        try {
            HomeActivity activity = open();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("当前已是最新版本", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("首个版本", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            Button ok = dialog.findViewById(R.id.dialog_ok);
            // The old APK is deleted first, so the later exists() wait proves a fresh download.
            DownloadManager.getInstance(activity).getApkFile().delete();
            ok.performClick();
            // After ok is pressed the button's label switches to the in-progress text.
            assertEquals("更新中", ok.getText().toString());
            waitUntil(() -> DownloadManager.getInstance(activity).getApkFile().exists());
        } finally {
            version().addProperty("version_code", 1);
        }
    }

    @Test
    public void cancelOpensTheDownloadPageInTheBrowser() throws Exception {
        login("13900000613");
        version().addProperty("version_code", 2);
        try {
            HomeActivity activity = open();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel) != null);
            // Cancel opens the backend's download URL with ACTION_VIEW rather than downloading
            // inside the app.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(backend.url() + "download/app.apk", intent.getDataString());
        } finally {
            version().addProperty("version_code", 1);
        }
    }

    @Test
    public void leavingBeforeTheAnswersArriveTouchesNothing() {
        login("13900000614");
        // The activity goes through pause, stop and destroy before the queued answers are
        // delivered, and the list returned by crashesOfLateAnswers must be empty.
        assertEquals("[]", crashesOfLateAnswers(() -> Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy()).toString());
    }

    @Test
    public void deadTokenLogsOut() {
        // A token the backend rejects makes the activity show the failure toast and empty the
        // stored token. It also starts LoginsActivity while it finishes.
        Prefs.saveToken("dead");
        HomeActivity activity = open();
        waitUntil(activity::isFinishing);
        assertEquals("token验证失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", Prefs.getToken());
        assertEquals(LoginsActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
    }
}
