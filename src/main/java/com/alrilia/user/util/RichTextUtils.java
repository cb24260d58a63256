/*
 * Gives each image source an empty LevelListDrawable right away, so the text can render before any
 * bitmap loads.
 */
package com.alrilia.user.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows HTML in a TextView; each <img> is loaded with Glide and the text redrawn when it arrives.
 */
public class RichTextUtils {

    public static void showRichHtmlWithImageContent(final TextView textView, String html) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Starts with no levels and zero bounds, so the image takes no space until it has
                // loaded.
                final LevelListDrawable drawable = new LevelListDrawable();
                Glide.with(textView).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), bitmap));
                        // Sets the bounds to the bitmap's pixel size; without them the drawable
                        // would stay zero-sized.
                        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        drawable.setLevel(1);
                        // Setting the same text again makes the TextView lay out with the new
                        // bounds, because a change inside the drawable alone doesn't resize the
                        // line.
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                // Returned before Glide finishes, so this same object is filled later inside
                // onResourceReady.
                return drawable;
            }
        }, null));
    }
}
