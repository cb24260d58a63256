/*
 * Full-screen image viewer. It loads the URL passed in the "imgUrl" extra into its single image
 * view with Glide, and closes when that image is tapped.
 */
package com.alrilia.user.module.homes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;

public class BigPicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_pic);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        ImageView iv_img=findViewById(R.id.imageView2);
        String url = getIntent().getStringExtra("imgUrl");
        Glide.with(this).load(url).into(iv_img);
        findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finishAfterTransition lets a shared-element return transition play when one was
                // set up when this screen was started; otherwise the screen simply finishes.
                ActivityCompat.finishAfterTransition(BigPicActivity.this);
            }
        });
    }
}
