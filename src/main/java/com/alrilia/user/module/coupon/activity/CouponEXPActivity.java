/*
 * Help screen that shows a fixed coupon explanation text under a fixed title. The back button
 * closes it.
 */
package com.alrilia.user.module.coupon.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;

public class CouponEXPActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.tv_text)
    TextView tv_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_exp);
        ButterKnife.bind(this);
        tvTabTitle.setText("优惠券说明");
        initview();
    }

    private void initview() {
        // The text is a single literal with blank lines between entries. It is set once from
        // onCreate and never updated.
        tv_text.setText("满100减1元券\n"+
                "\n"+
                "满500减5元券\n"+
                "\n"+
                "满1000减10元券\n"+
                "\n"+
                "满10000减100元券\n"+
                "\n"+
                "每人每天可领一张，领一次。\n"+
                "\n"+
                "每个单使用限一张。\n"+
                "\n"+
                "每天限天发行跟据注册量发售一定数量。\n"+
                "\n"+
                "注：券有效期7天，过期失效。"
        );

    }

    /**
     * Adds nothing to the base class, since the fixed text needs no refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Only the back button is wired here. Any other view id falls through the switch with no
     * effect.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

}
