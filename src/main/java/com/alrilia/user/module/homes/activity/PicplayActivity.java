/*
 * Pages through the ViewFlipper's children one tap at a time and shows the caption from steps that
 * matches the child on screen. The caption starts at the first entry, matching the flipper's first
 * child.
 */
package com.alrilia.user.module.homes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;

/**
 * The repair guide: its pictures one after another; a tap shows the next.
 */
public class PicplayActivity extends BaseActivity {
    /**
     * One caption per flipper child, indexed by getDisplayedChild, so the flipper must have no
     * more children than this array has entries.
     */
    private String[] steps = {"1/3 选择报修位置", "2/3 填写报修信息", "3/3 等待工程师上门"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picplay);
        ((TextView) findViewById(R.id.tv_tab_title)).setText("报修指引");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewFlipper flipper = findViewById(R.id.vf_guide);
        TextView tvStep = findViewById(R.id.tv_step);
        tvStep.setText(steps[0]);
        flipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first; with three children the
                // index goes 0, 1, 2, then 0 again, so the caption loops as well.
                flipper.showNext();
                tvStep.setText(steps[flipper.getDisplayedChild()]);
            }
        });
    }
}
