/** Stand-in for X5's browser-chrome callbacks (com.tencent.smtt.sdk.WebChromeClient), fed by the system WebView through com.tencent.smtt.sdk.WebView. */
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
