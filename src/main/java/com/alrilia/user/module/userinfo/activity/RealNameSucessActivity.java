/*
 * Shows a fixed confirmation screen: onCreate sets the layout, binds tvTabTitle and the back
 * button, then sets the title text, and the back button just finishes the activity.
 */
package com.alrilia.user.module.userinfo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;

public class RealNameSucessActivity extends BaseActivity {

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_sucess);
        // Binding must come after setContentView so the views exist, and before initViews, which
        // dereferences tvTabTitle.
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initViews() {
        tvTabTitle.setText("认证成功");
    }
}
