/*
 * Shows a title bar and a WebView. The caller's intent supplies the extras "title" and "url", and
 * the back icon finishes the screen. ButterKnife binds the two views right after setContentView,
 * so they can be used only after bind.
 */
package com.alrilia.user.module.ctoewebview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;

/**
 * A web page: title from the extra "title", the page of the extra "url".
 */
public class CtoeWebviewActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.wb_preview)
    WebView wbview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctoe_webview);
        ButterKnife.bind(this);
        tvTabTitle.setText(getIntent().getStringExtra("title"));
        // JavaScript is turned on for script-driven pages. A plain WebViewClient keeps link taps
        // inside this WebView instead of handing them to another app.
        wbview.getSettings().setJavaScriptEnabled(true);
        wbview.setWebViewClient(new WebViewClient());
        wbview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
