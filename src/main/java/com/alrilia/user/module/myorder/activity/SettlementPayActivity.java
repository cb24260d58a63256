package com.alrilia.user.module.myorder.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;

/**
 * Left from an older pay flow: nothing starts it, the order pay screen of the wallet does the paying.
 */
public class SettlementPayActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_pay);
        ButterKnife.bind(this);
        tvTabTitle.setText("结算");
    }
}
