/*
 * Shows the payment-password menu: after the layout is set and bound, the title is filled in, and
 * taps are routed by view id, with back closing the screen and each of the three items starting
 * one of ChangePayPsdActivity, ForgetPayPsdActivity or SetPayPsdActivity.
 */
package com.alrilia.user.module.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;

public class SettingPayPsdActivity extends BaseActivity {

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_paypsd);
        // Binding has to follow setContentView, because it searches the layout just set, and
        // initViews needs tvTabTitle to be bound already.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTabTitle.setText("设置支付密码");
    }

    @OnClick({R.id.iv_back, R.id.tv_change_paypsd, R.id.tv_make_new_paypsd, R.id.tv_set_paypsd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // These items only start the next screen and leave this one open, so going back
            // returns here.
            case R.id.tv_change_paypsd:
                startActivity(new Intent(SettingPayPsdActivity.this,ChangePayPsdActivity.class));
                break;
            case R.id.tv_make_new_paypsd:
                startActivity(new Intent(SettingPayPsdActivity.this,ForgetPayPsdActivity.class));
                break;
            case R.id.tv_set_paypsd:
                startActivity(new Intent(SettingPayPsdActivity.this,SetPayPsdActivity.class));
                break;
        }
    }
}
