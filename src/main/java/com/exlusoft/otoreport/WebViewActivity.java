/*
 * Creates a WebView in code as the whole content view and loads the "target" extra once, in
 * onCreate; all WebView settings stay at their defaults.
 */
package com.exlusoft.otoreport;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the web page named by the "target" extra.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("target"));
    }
}
