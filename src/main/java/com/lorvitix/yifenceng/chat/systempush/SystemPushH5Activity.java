/*
 * Shows the web page and title that a system message carries, both taken from Intent extras, in a
 * WebView under a toolbar whose left button closes the screen.
 */
package com.lorvitix.yifenceng.chat.systempush;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.view.YiMathToolBar;

/**
 * 系统消息的网页: shows the "link" of a type 1 system message under its "title".
 */
public class SystemPushH5Activity extends BaseActivity {

    private YiMathToolBar toolbar;
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_push_h5;
    }

    @Override
    public void initView() {
        toolbar = (YiMathToolBar) findViewById(R.id.toolbar);
        webView = (WebView) findViewById(R.id.web_view);
        // JavaScript is turned on so that the page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the page open here, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("link"));
    }

    @Override
    public void initTitle() {
        toolbar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's left button closes the screen at once and skips the page history
                // that the system back key walks through.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages visited inside the WebView and leaves the screen only
        // when no earlier page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
