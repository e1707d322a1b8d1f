/*
 * Builds its WebView in code rather than from a layout, turns on JavaScript before setting it as
 * the content view, and loads the "link" extra.
 */
package com.hd.online.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays the link it is given ("link") in a web page.
 */
public class WebviewActivity extends Activity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
