package com.alrilia.user.module.myorder.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 结算支付: only its title; nothing starts it.
 */
public class SettlementPayActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_pay);
        ButterKnife.bind(this);
        tvTabTitle.setText("结算支付");
    }
}
