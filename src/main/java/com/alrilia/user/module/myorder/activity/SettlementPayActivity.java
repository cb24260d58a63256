package com.alrilia.user.module.myorder.activity;

import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;

import butterknife.BindView;

/**
 * 结算支付: only the title its binding holds; nothing starts it.
 */
public class SettlementPayActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
}
