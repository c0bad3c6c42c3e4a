/** Stand-in for X5's page-load callbacks (com.tencent.smtt.sdk.WebViewClient), fed by the system WebView through com.tencent.smtt.sdk.WebView. */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /** Return true to keep the WebView from loading the URL itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
