// Stand-in for the image picker's preview screen: one ImageView; a tap shows the next image or closes.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.imageselector.entry.Image;

import java.util.ArrayList;

public class PreviewActivity extends Activity {

    private ArrayList<Image> images;
    private int position;
    private ImageView imageView;
    private TextView indexView;

    /**
     * isSingle and onlyPreview are ignored in this stub, unlike the library, which reads them.
     */
    public static void openActivity(Activity activity, ArrayList<Image> images, int position,
                                    boolean isSingle, boolean onlyPreview) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = (ArrayList<Image>) getIntent().getSerializableExtra("images");
        if (images == null) {
            images = new ArrayList<>();
        }
        position = getIntent().getIntExtra("position", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        indexView = new TextView(this);
        root.addView(indexView);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.setOnClickListener(v -> {
            if (position + 1 < images.size()) {
                position++;
                show();
            } else {
                finish();
            }
        });
        setContentView(root);
        show();
    }

    private void show() {
        if (position < 0 || position >= images.size()) {
            indexView.setText("0/0");
            return;
        }
        indexView.setText((position + 1) + "/" + images.size());
        imageView.setImageBitmap(BitmapFactory.decodeFile(images.get(position).getPath()));
    }
}
