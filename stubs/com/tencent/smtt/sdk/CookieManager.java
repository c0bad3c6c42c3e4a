/** Stand-in for X5's CookieManager (com.tencent.smtt.sdk.CookieManager): passes on to android.webkit.CookieManager. */
package com.tencent.smtt.sdk;

public class CookieManager {
    private static CookieManager instance;

    private final android.webkit.CookieManager cookieManager;

    private CookieManager(android.webkit.CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    public static synchronized CookieManager getInstance() {
        if (instance == null) {
            instance = new CookieManager(android.webkit.CookieManager.getInstance());
        }
        return instance;
    }

    public void setAcceptCookie(boolean accept) {
        cookieManager.setAcceptCookie(accept);
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        cookieManager.setAcceptThirdPartyCookies(webView.getView(), accept);
    }
}
