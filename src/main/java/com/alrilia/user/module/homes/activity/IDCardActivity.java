/*
 * Activity based on BaseActivity that acts as its own click listener; onClick takes no action.
 */
package com.alrilia.user.module.homes.activity;

import android.view.View;

import com.alrilia.user.activity.BaseActivity;

public class IDCardActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }
}
