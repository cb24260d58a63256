/*
 * Screen for the user's bank card list. Beyond the binding, its only behaviour is handling clicks:
 * back finishes the activity and tv_sub starts AddBankcardActivity.
 */
package com.alrilia.user.module.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.view.YanField;

public class MyBankcardlistActivity extends BaseActivity implements YanField.OnClickLinkListener {


    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.tv_sub)
    TextView tv_sub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bankcardlist);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Nothing is initialised here, so the title text is not set by this class.
     */
    private void initViews() {


    }

    @OnClick({R.id.iv_back, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sub:
                // Starts AddBankcardActivity on top of this screen. This one stays on the back
                // stack, so returning lands here again.
                startActivity(new Intent(MyBankcardlistActivity.this, AddBankcardActivity.class));
                break;
        }
    }

    /**
     * YanField link clicks are accepted and ignored.
     */
    @Override
    public void onClickLink(View v, boolean isPhone) {

    }
}
