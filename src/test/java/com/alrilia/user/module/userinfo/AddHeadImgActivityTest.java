/*
 * Checks the head-image screen end to end against the test backend: a photo picked and uploaded is
 * saved as the user's head image, a photo deleted after upload is not sent, and an empty pick
 * starts no compression. Each test logs in with a different phone number, which keeps their saved
 * profiles apart.
 */
package com.alrilia.user.module.userinfo;

import static com.alrilia.user.module.setting.Views.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.alrilia.user.AppTestBase;
import com.alrilia.user.R;
import com.alrilia.user.module.setting.SuggestActivityTest;
import com.alrilia.user.module.userinfo.activity.AddHeadImgActivity;
import com.alrilia.user.module.userinfo.activity.UserInfomationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class AddHeadImgActivityTest extends AppTestBase {
    @Test
    public void thePickedPhotoBecomesTheHeadImage() throws Exception {
        login("13900000601");
        UserInfomationActivity profile = UserInfomationActivityTest.openProfile();
        click(profile, R.id.ll_headimg);
        // Starting the screen is checked from the profile row. The started intent is then used to
        // build the activity, so it gets whatever extras the profile put in.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(AddHeadImgActivity.class.getName(), next.getComponent().getClassName());
        AddHeadImgActivity a = Robolectric.buildActivity(AddHeadImgActivity.class, next).setup().get();
        // Idling the main looper runs the work that setup posted, before the photo is picked.
        shadowOf(Looper.getMainLooper()).idle();
        SuggestActivityTest.pickPhoto(a, a.findViewById(R.id.iv_photo), 1);
        // The upload does not finish within the pick, so the test polls for the success toast
        // before it submits.
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.tv_add_headimg);
        waitUntil(a::isFinishing);
        String head = post("api/user/User/user_info", "type", "1").getAsJsonObject("data")
                .getAsJsonObject("data_info").get("head_img").getAsString();
        // The saved value must be a file the backend stored under its uploads path.
        assertTrue(head, head.startsWith(backend.url() + "uploads/"));
    }

    @Test
    public void aDeletedPhotoIsNotSentAsTheHeadImage() throws Exception {
        login("13900000602");
        AddHeadImgActivity a = Robolectric.buildActivity(AddHeadImgActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SuggestActivityTest.pickPhoto(a, a.findViewById(R.id.iv_photo), 1);
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.iv_delete_photo);
        click(a, R.id.tv_add_headimg);
        // With no photo left, submitting shows the fill-in toast instead of finishing, and the
        // backend's head_img stays empty.
        waitUntil(() -> "请填写头像".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("", post("api/user/User/user_info", "type", "1").getAsJsonObject("data")
                .getAsJsonObject("data_info").get("head_img").getAsString());
    }

    @Test
    public void anEmptyPickIsNotCompressed() throws Exception {
        login("13900000603");
        AddHeadImgActivity a = Robolectric.buildActivity(AddHeadImgActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty list is passed as the picked files.
        SuggestActivityTest.pickPhotos(a, a.findViewById(R.id.iv_photo), 1, new ArrayList<String>());
        // The second idle lets any reaction to the empty result run before the dialogs are
        // checked; a ProgressDialog among them would mean compression began.
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("no compression starts", shown instanceof ProgressDialog);
        }
    }
}
