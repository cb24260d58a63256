/*
 * Tests the feedback screen, which only submits when text has been typed and every picked photo
 * has uploaded. The static helpers feed photos in the way a user would, and other tests can call
 * them too. The add tile opens a dialog, the chosen item starts ImageSelectorActivity, and the
 * helper returns paths as that activity's result under "select_result". Uploads run in the
 * background, so the tests wait for the upload-success toast before going on.
 */
package com.alrilia.user.module.setting;

import static com.alrilia.user.module.setting.Views.click;
import static com.alrilia.user.module.setting.Views.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alrilia.user.AppTestBase;
import com.alrilia.user.R;
import com.alrilia.user.module.setting.activity.SuggestActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

public class SuggestActivityTest extends AppTestBase {
    /** Picks a photo from the album through the add tile, as the user does; the picker answers with it. */
    public static void pickPhoto(Activity a, View addTile, int requestItem) throws Exception {
        // A single fresh photo is wrapped in a list so the multi-photo helper can be reused.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(newPhoto());
        pickPhotos(a, addTile, requestItem, paths);
    }

    /** A small PNG file, as the picker returns it. */
    public static String newPhoto() throws Exception {
        // createTempFile gives a new unique path on each call, so two photos in one test never
        // collide.
        File png = File.createTempFile("photo", ".png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        return png.getPath();
    }

    /** Opens the picker through the add tile; it answers with the given paths (none: the user unticked all). */
    public static void pickPhotos(Activity a, View addTile, int requestItem, ArrayList<String> paths) {
        addTile.performClick();
        // requestItem is the index of the dialog item to choose. Callers pass 1, and the assertion
        // below requires that item to start the picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(requestItem);
        // The looper is idled so the item's click handler runs and starts the picker before its
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The result goes back through the recorded picker intent, so the activity receives it
        // with the request code it used. An empty list stands for the user unticking every photo.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    @Test
    public void feedbackWithTextAndAPhotoIsSent() throws Exception {
        login("13900000401");
        SuggestActivity a = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        click(a, R.id.tv_call);
        // With neither text nor a photo, submitting only shows the prompt to add both.
        assertEquals("请上传文字和图片信息", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        pickPhoto(a, a.findViewById(R.id.iv_photo), 1);
        waitUntil(() -> "照片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.tv_call);
        // An uploaded photo without text is still refused with the same prompt.
        assertEquals("请上传文字和图片信息", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_content, "师傅很准时");
        click(a, R.id.tv_call);
        waitUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoPhotosWaitForTheSecondUpload() throws Exception {
        login("13900000402");
        SuggestActivity a = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(newPhoto());
        // The file is created and then deleted, which gives a path that no longer exists. The
        // first photo uploads, but the second cannot.
        File gone = new File(newPhoto());
        gone.delete();
        paths.add(gone.getPath());
        pickPhotos(a, a.findViewById(R.id.iv_photo), 1, paths);
        // The success toast here comes from the first photo, whose upload is the one that
        // succeeds.
        waitUntil(() -> "照片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_content, "第二张没传上");
        click(a, R.id.tv_call);
        // Text is present and one photo has uploaded, but submission is still refused and the
        // screen stays open, so every picked photo must upload.
        assertEquals("请上传文字和图片信息", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
