/*
 * Lets the user pick which backend pair the app talks to before logging in. The radio group keeps
 * the current choice in type, "1" for the first button and "2" for the second. Submitting writes
 * that choice into the static HTTP host and WebSocket address fields and returns to the login
 * screen. Going back also returns to the login screen but leaves both addresses as they were.
 */
package com.alrilia.user.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.constants.TLConstants;
import com.alrilia.user.websocket.util.Util;

public class LoginSetActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;

    @BindView(R.id.rg_buy)
    RadioGroup rg_buy;
    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_no)
    RadioButton rb_no;

    /**
     * Defaults to "1", so submitting without touching the radio group selects the first server
     * pair.
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_set);
        ButterKnife.bind(this);

        tvTabTitle.setText("选择服务器");

        initViews();

    }

    private void initViews() {
        rg_buy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // A checked id matching neither button leaves type unchanged.
                switch (checkedId){
                    case R.id.rb_yes:
                        type="1";
                        break;
                    case R.id.rb_no:
                        type = "2";
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @OnClick({R.id.iv_back, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The login screen finishes itself when it opens this one, so a fresh instance is
                // started here rather than just finishing.
                startActivity(new Intent(this, LoginsActivity.class));
                finish();
                break;
            case R.id.tv_sub:
                // Any value other than "1" selects the second pair, and each branch sets both
                // fields so the HTTP host and the WebSocket address change together.
                if(type.equals("1")){
                    TLConstants.HOST_ADDRESS = "https://server.example/";
                    Util.WS = "wss://server.example:4236";
                }else {
                    TLConstants.HOST_ADDRESS = "https://dev-server.example/";
                    Util.WS = "wss://dev-server.example:1236";
                }
                startActivity(new Intent(this, LoginsActivity.class));
                finish();
                break;
        }
    }
}
