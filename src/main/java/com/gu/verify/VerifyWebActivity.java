package com.gu.verify;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 实名认证页面
 */
public class VerifyWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/verify.html");
    }
}
