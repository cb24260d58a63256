// Stand-in for the image picker library's entry point: options for the picker screen and its result keys.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() { return new ImageSelectorBuilder(); }

    public static class ImageSelectorBuilder {
        private boolean onlyTakePhoto;
        private boolean useCamera;
        private boolean single;
        private int maxSelectCount;
        private ArrayList<String> selected = new ArrayList<>();

        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) { this.onlyTakePhoto = onlyTakePhoto; return this; }
        public ImageSelectorBuilder useCamera(boolean useCamera) { this.useCamera = useCamera; return this; }
        public ImageSelectorBuilder setSingle(boolean single) { this.single = single; return this; }
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) { this.maxSelectCount = maxSelectCount; return this; }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected == null ? new ArrayList<String>() : selected;
            return this;
        }

        /**
         * Ignores its argument in this stub, unlike the library, where it turns image preview on
         * or off.
         */
        public ImageSelectorBuilder canPreview(boolean canPreview) { return this; }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra("only_take_photo", onlyTakePhoto);
            intent.putExtra("use_camera", useCamera);
            intent.putExtra("single", single);
            intent.putExtra("max_select_count", maxSelectCount);
            intent.putStringArrayListExtra("selected", selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
