/*
 * Shows a layout whose title is set in code, and both clickable views end the screen through one
 * shared case.
 */
package com.alrilia.user.module.wallet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 添加银行卡: nothing to enter and no bank-card endpoint, so confirm closes the screen.
 */
public class AddBankcardActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard);
        // Binding must follow setContentView, because ButterKnife looks up tvTabTitle in the
        // inflated layout; in the reverse order the title line would hit a null view.
        ButterKnife.bind(this);
        tvTabTitle.setText("添加银行卡");
    }

    @OnClick({R.id.iv_back, R.id.tv_add_store_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_add_store_confirm:
                finish();
                break;
        }
    }
}
