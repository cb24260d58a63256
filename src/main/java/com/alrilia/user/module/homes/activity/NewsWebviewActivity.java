/*
 * Shows a web page with a fixed title bar. The intent extra "url" gives the page, and the back
 * icon finishes the screen.
 */
package com.alrilia.user.module.homes.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;

/**
 * A news item of the home page's ticker: the page of extra "url".
 */
public class NewsWebviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_webview);
        ((TextView) findViewById(R.id.tv_tab_title)).setText("新闻详情");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.wb_news);
        // JavaScript is turned on for script-driven pages. A plain WebViewClient keeps navigation
        // inside this WebView instead of opening another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
