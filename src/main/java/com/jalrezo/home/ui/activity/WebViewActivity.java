/*
 * Shows a single web page for remote-control use: it loads a URL from the launching Intent, or
 * restores a page saved in static fields when the window was minimized. D-pad and digit key
 * presses are turned into synthetic DOM keydown events on the page. Page script reaches the app
 * through the JsBridge registered as local_obj, and several of its methods first check that the
 * current page shares scheme and authority with the opening URL. The page client callbacks drive a
 * loading overlay, the title and pageUrl. Fullscreen state is shared by the toolbar, the bridge
 * and key routing, and the persisted plugin_toolbar_mode setting can lock it.
 */
package com.jalrezo.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.base.ca1;
import androidx.base.LocalServer;
import androidx.base.kt;
import androidx.base.yr0;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 页面加载界面
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Looked up in init(); key dispatch, the bridge and the page callbacks all null-check it
     * before using it.
     */
    public WebView webView;
    /**
     * When true, navbarLayout is hidden and the toolbar buttons become unfocusable. It is set by
     * init() from the toolbar mode, by toggleFullscreen() and by the bridge's setFullscreen(). Key
     * dispatch reads it to send arrows to the page even when the WebView lacks focus.
     */
    public boolean fullscreen = false;
    /**
     * Shown at every page start, updated by onProgressChanged only while it is visible, and hidden
     * 200 ms after onPageFinished.
     */
    public View loadingOverlay;
    public TextView loadingProgressText;
    public TextView loadingText;
    public ProgressBar loadingProgressBar;

    // URL分享功能相关变量
    public String url;      // 当前页面的URL
    /**
     * Written on the UI thread at each onPageStarted, including redirects, and read by
     * JsBridge.trusted(), which page script reaches off the UI thread. It is volatile so the
     * bridge sees the latest navigation.
     */
    public volatile String pageUrl; // 正在显示的页面地址（页面内跳转后），JsBridge据此判断来源
    public String iconUrl;  // 页面图标的URL
    /**
     * Also picks the desktop User-Agent in init(), and is copied into savedPcMode when the page is
     * minimized.
     */
    public String pcMode;   // 是否为PC模式（"1"表示PC模式，其他表示移动模式）

    // 静态变量：保存WebView状态，用于从浮窗恢复时立即显示内容
    public static Bundle savedWebState;  // 保存的WebView状态
    /**
     * The minimize button fills these fields together, and init() clears them together after one
     * restore. A restore needs savedUrl, savedWebState and savedIconUrl to be non-null, so
     * minimize stores an empty string when iconUrl is null. A null savedPcMode only selects the
     * mobile branch.
     */
    public static String savedUrl;       // 保存的URL
    public static String savedIconUrl;   // 保存的图标URL
    public static String savedPcMode;    // 保存的PC模式状态
    
    // 对话框显示状态标志，用于防止按键事件穿透
    public boolean isDialogShowing = false;

    /**
     * 获取设备本地IPv4地址，获取失败时返回127.0.0.1
     */
    public static String getLocalIpAddress(WebViewActivity activity) {
        // Tries three sources in order and returns the first hit: the WiFi connection address,
        // then a non-loopback IPv4 on an interface named eth0 or wlan0, then a non-loopback IPv4
        // on any interface. Any exception skips the remaining sources and falls through to the
        // loopback default.
        try {
            // 优先使用WiFi连接的地址
            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                // A value of zero means WiFi has no address, so the interface scan runs instead.
                int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
                if (ipAddress != 0) {
                    // WifiManager packs the address with the first octet in the low byte, and the
                    // & 0xff masks drop the sign bits that >> carries. For example, 0x6401A8C0
                    // becomes 192.168.1.100.
                    return String.format("%d.%d.%d.%d", ipAddress & 0xff, ipAddress >> 8 & 0xff,
                            ipAddress >> 16 & 0xff, ipAddress >> 24 & 0xff);
                }
            }
            // 其次查找有线或无线网卡上的地址
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                String displayName = networkInterface.getDisplayName();
                // Matches on the display name exactly, so interfaces such as rmnet0 or eth1 are
                // only reached by the last pass.
                if (!"eth0".equals(displayName) && !"wlan0".equals(displayName)) {
                    continue;
                }
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
            // 最后查找任意网卡上的地址
            Enumeration<NetworkInterface> allInterfaces = NetworkInterface.getNetworkInterfaces();
            while (allInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = allInterfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("WebViewActivity", "获取IP地址失败", e);
        }
        // Reached when every source fails or throws, so callers always get a usable dotted string.
        return "127.0.0.1";
    }
    
    // 按键事件分发拦截 - 在 Activity 层面拦截所有按键事件
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // 如果对话框显示中，不分发事件，直接返回 false
        if (isDialogShowing) {
            // Returns false without calling super, so while the exit dialog is up no view in this
            // window, the WebView included, receives the key.
            Log.d("WebViewActivity", "dispatchKeyEvent: 对话框显示中，不拦截按键 keyCode=" + event.getKeyCode());
            return false;
        }
        // Only ACTION_DOWN is intercepted. The matching ACTION_UP and every unhandled key go to
        // super, which reaches onKeyDown for BACK.
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        
        // 只处理按下事件
        if (action == KeyEvent.ACTION_DOWN) {
            Log.d("WebViewActivity", "dispatchKeyEvent: keyCode=" + keyCode + 
                  ", isFullscreen=" + fullscreen + ", wvHasFocus=" + (webView != null && webView.hasFocus()));
            
            // 处理上下左右和OK键 - 将按键事件发送到网页
            // 条件：在WebView区域或全屏模式下
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || 
                keyCode == KeyEvent.KEYCODE_DPAD_UP ||
                keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
                keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                keyCode == KeyEvent.KEYCODE_ENTER) {
                
                // 检查WebView是否可用，且在全屏模式或WebView有焦点时
                if (webView != null && (fullscreen || webView.hasFocus())) {
                    // 确保WebView有焦点，这样网页JavaScript才能接收到按键
                    if (!webView.hasFocus()) {
                        webView.requestFocus();
                    }
                    
                    String jsKey = "";
                    String keyName = "";
                    
                    // Maps each key to its DOM key name and legacy keyCode. For example, DPAD_UP
                    // becomes "ArrowUp" with 38, and both ENTER and DPAD_CENTER become "Enter"
                    // with 13.
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            keyName = "ArrowUp";
                            jsKey = "38";
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            keyName = "ArrowDown";
                            jsKey = "40";
                            break;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            keyName = "ArrowLeft";
                            jsKey = "37";
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            keyName = "ArrowRight";
                            jsKey = "39";
                            break;
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            keyName = "Enter";
                            jsKey = "13";
                            break;
                    }
                    
                    // The script dispatches a keydown on document with key, code, keyCode and
                    // which all set. Listeners on document or window receive it, but listeners on
                    // inner elements do not, because the target is document itself. No keyup is
                    // sent.
                    if (!jsKey.isEmpty()) {
                        // 键盘事件分发脚本
                        String js = "(function() {" +
                            "console.log('[TV Nav] 收到按键: " + keyName + "');" +
                            // 使用document级别的事件
                            "var event = new KeyboardEvent('keydown', {" +
                            "  key: '" + keyName + "'," +
                            "  keyCode: " + jsKey + "," +
                            "  code: '" + keyName + "'," +
                            "  which: " + jsKey + "," +
                            "  bubbles: true," +
                            "  cancelable: true" +
                            "});" +
                            "document.dispatchEvent(event);" +
                            "console.log('[TV Nav] 事件已分发到document');" +
                            "return 'dispatched';})();";
                        
                        // The script returns 'dispatched', but the callback ignores it, so a
                        // page-side error is not noticed here.
                        webView.evaluateJavascript(js, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                // 不处理返回值
                            }
                        });
                        // Consuming the event keeps the WebView's own D-pad focus navigation from
                        // also acting on the same press.
                        return true;
                    }
                }
            }
            
            // 处理数字按键
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                // Digits are forwarded under the same focus-or-fullscreen rule as arrows. For
                // example, KEYCODE_7 gives number 7, key "7", code "Digit7" and keyCode 55 (48 +
                // 7).
                if (webView != null && (webView.hasFocus() || fullscreen)) {
                    int number = keyCode - KeyEvent.KEYCODE_0;
                    String jsKey = String.valueOf(number);
                    String js = "(function() {" +
                        "console.log('[TV Nav] 收到数字键: " + jsKey + "');" +
                        "var event = new KeyboardEvent('keydown', {" +
                        "  key: '" + jsKey + "'," +
                        "  keyCode: " + (48 + number) + "," +
                        "  code: 'Digit" + jsKey + "'," +
                        "  which: " + (48 + number) + "," +
                        "  bubbles: true," +
                        "  cancelable: true" +
                        "});" +
                        "document.dispatchEvent(event);" +
                        "return 'number key dispatched';})();";
                    
                    // Unlike the arrow path, no result callback is passed, so the script's return
                    // value is dropped.
                    webView.evaluateJavascript(js, null);
                    // Digit presses are consumed only when forwarded; otherwise they fall through
                    // to super.
                    return true;
                }
            }
        }
        
        // 其他按键事件使用默认处理
        return super.dispatchKeyEvent(event);
    }

    /**
     * Registered under the name local_obj in init(), so page script calls it as
     * local_obj.method(). Methods that touch views or start activities hop to the UI thread with
     * runOnUiThread.
     */
    public final class JsBridge {

        /** 只有与打开时同源的页面可调用；跳转到其他站点后不可调用 */
        private boolean trusted() {
            Uri start = Uri.parse(String.valueOf(url)), page = pageUrl == null ? start : Uri.parse(pageUrl);
            return TextUtils.equals(start.getScheme(), page.getScheme()) && TextUtils.equals(start.getAuthority(), page.getAuthority());
        }
        
        /**
         * 切换全屏模式（从H5调用）
         */
        @JavascriptInterface
        public void toggleFullscreen() {
            if (!trusted()) return;
            // The bridge is entered off the UI thread, and toggleFullscreen() changes view
            // visibility and focus, so the call is posted.
            WebViewActivity.this.runOnUiThread(() -> WebViewActivity.this.toggleFullscreen());
        }
        
        /**
         * 设置全屏状态（从H5调用）
         * @param fullscreen true为全屏，false为退出全屏
         */
        @JavascriptInterface
        public void setFullscreen(boolean fullscreen) {
            if (!trusted()) return;
            WebViewActivity.this.runOnUiThread(() -> {
                // 系统设置为始终显示或始终隐藏时，不允许插件修改
                if (Hawk.get("plugin_toolbar_mode", 0) != 0) {
                    return;
                }
                // Writes the parameter into the activity field before the UI is refreshed to match
                // it.
                WebViewActivity.this.fullscreen = fullscreen;
                updateFullscreenUi();
            });
        }
        
        /**
         * 获取当前全屏状态（从H5调用）
         * @return 是否全屏
         */
        @JavascriptInterface
        public boolean isFullscreen() {
            return fullscreen;
        }

        @JavascriptInterface
        public void showSource(String html) {
        }

        /**
         * 复制文本到剪贴板（从H5调用）
         * 
         * @param text 要复制的文本内容
         */
        @JavascriptInterface
        public void copyToClipboard(String text) {
            if (!trusted()) return;
            WebViewActivity.this.runOnUiThread(() -> {
                try {
                    // Any exception, such as a missing clipboard service, is swallowed, so a
                    // failed copy simply shows no toast.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("接口地址", text);
                    clipboard.setPrimaryClip(clip);
                    android.widget.Toast.makeText(WebViewActivity.this, "接口地址已复制到剪贴板", android.widget.Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            });
        }
        
        /**
         * 获取设备实际IP地址（从H5调用）
         * 
         * @return 设备的本地IP地址
         */
        @JavascriptInterface
        public String getDeviceIp() {
            if (!trusted()) return null;
            // When the origin check fails, the page gets null rather than an address.
            return getLocalIpAddress(WebViewActivity.this);
        }

        /**
         * 获取服务器API地址（从H5调用）
         * 
         * @return 完整的API地址，格式：http://192.168.1.100:9978/action
         */
        @JavascriptInterface
        public String getApiServerUrl() {
            if (!trusted()) return null;
            String ip = getLocalIpAddress(WebViewActivity.this);
            return "http://" + ip + ":9978/action";
        }

        /**
         * 获取完整的设备信息（从H5调用）
         * 
         * @return JSON格式的设备信息
         */
        @JavascriptInterface
        public String getDeviceInfo() {
            if (!trusted()) return null;
            String ip = getLocalIpAddress(WebViewActivity.this);
            int webPort = yr0.r;
            int apiPort = 9978;
            String webUrl = "http://" + ip + ":" + webPort;
            String apiUrl = "http://" + ip + ":" + apiPort + "/action";
            // Builds the JSON by hand with the keys ip, webPort, apiPort, webUrl and apiUrl.
            // webUrl has no path, while apiUrl ends in /action.
            return "{\"ip\":\"" + ip + "\",\"webPort\":" + webPort + ",\"apiPort\":" + apiPort + ",\"webUrl\":\"" + webUrl + "\",\"apiUrl\":\"" + apiUrl + "\"}";
        }

        /**
         * 获取Web服务端口（从H5调用）
         * 
         * @return Web服务端口号
         */
        @JavascriptInterface
        public int getWebPort() {
            return yr0.r;
        }

        /**
         * 获取本地服务器地址（从H5调用）
         * 
         * @return 服务器地址
         */
        @JavascriptInterface
        public String getLocalServerUrl() {
            if (!trusted()) return null;
            try {
                return LocalServer.a().b(false);
            } catch (Exception e) {
                String ip = getLocalIpAddress(WebViewActivity.this);
                int port = yr0.r;
                return "http://" + ip + ":" + port;
            }
        }

        /**
         * 获取API端口（从H5调用）
         * 
         * @return API端口号（固定9978）
         */
        @JavascriptInterface
        public int getApiPort() {
            return 9978;
        }

        /**
         * 检查服务器是否运行中（从H5调用）
         * 
         * @return true表示服务器运行中
         */
        @JavascriptInterface
        public boolean isServerRunning() {
            try {
                yr0 server = LocalServer.a().a_3;
                // Any exception during the lookup reports false.
                return server != null && server.m_2;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * 检查存储权限（从H5调用）
         * 
         * @return true表示已有权限，false表示没有权限
         */
        @JavascriptInterface
        public boolean hasStoragePermission() {
            // On API 30 and later, all-files access is checked. On API 23 to 29, both the read and
            // write runtime permissions must be granted. Below 23, permissions are granted at
            // install time, so the method returns true.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                return android.os.Environment.isExternalStorageManager();
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                return WebViewActivity.this.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && WebViewActivity.this.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }
            return true;
        }

        /**
         * 请求存储权限（从H5调用）
         */
        @JavascriptInterface
        public void requestStoragePermission() {
            if (!trusted()) return;
            WebViewActivity.this.runOnUiThread(() -> {
                // On API 30 and later, the app-specific settings page is opened first. If nothing
                // handles it, startActivity throws and the general all-files access list is opened
                // instead.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    try {
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivity(intent);
                    }
                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Shows the runtime prompt; the result arrives under request code 100.
                    requestPermissions(new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 100);
                }
            });
        }

        /**
         * 检查并请求存储权限（从H5调用）
         * 
         * @return true表示已有权限
         */
        @JavascriptInterface
        public boolean checkAndRequestStoragePermission() {
            // Returns false as soon as a request starts, because the grant happens later and
            // asynchronously, so the page has to check again. requestStoragePermission applies the
            // origin check, so another origin gets false with no prompt.
            boolean hasPermission = hasStoragePermission();
            if (!hasPermission) {
                requestStoragePermission();
                return false;
            }
            return true;
        }
        
        /**
         * 清除WebView焦点（从H5调用）
         * 用于对话框显示前清除焦点
         */
        @JavascriptInterface
        public void clearFocus() {
            // Posted to the UI thread because focus changes must run there.
            WebViewActivity.this.runOnUiThread(() -> {
                if (webView != null) {
                    webView.clearFocus();
                }
            });
        }
    }

    public final class WebChromeHandler extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Writes progress into the overlay widgets only while the overlay is visible, so loads
            // after it hides leave it alone. topProgressBar always receives the value when it is a
            // ProgressBar.
            super.onProgressChanged(view, newProgress);
            // 更新加载进度显示
            if (loadingOverlay != null && loadingOverlay.getVisibility() == View.VISIBLE) {
                if (loadingProgressText != null) {
                    loadingProgressText.setText(newProgress + "%");
                }
                if (loadingProgressBar != null) {
                    loadingProgressBar.setProgress(newProgress);
                }
                if (loadingText != null) {
                    // The status text uses four bands: below 30, 30 to 59, 60 to 89, and 90 or
                    // more. For example, 45 falls in the second band.
                    if (newProgress < 30) {
                        loadingText.setText("正在连接...");
                    } else if (newProgress < 60) {
                        loadingText.setText("正在加载资源...");
                    } else if (newProgress < 90) {
                        loadingText.setText("即将完成...");
                    } else {
                        loadingText.setText("加载完成");
                    }
                }
            }
            
            // 同时更新顶部进度条
            if (topProgressBar instanceof android.widget.ProgressBar) {
                ((android.widget.ProgressBar) topProgressBar).setProgress(newProgress);
            }
            
            Log.d("WebViewActivity", "加载进度: " + newProgress + "%");
        }
        
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Null or empty titles are ignored, so the URL placed by onPageStarted stays shown
            // until a real title arrives.
            if (titleView != null && title != null && !title.isEmpty()) {
                titleView.setText(title);
            }
        }
    }

    public final class WebPageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated before anything else, so bridge calls made during the new page's load are
            // judged against that page's origin.
            pageUrl = url;
            
            // 显示顶部加载条
            if (topProgressBar != null) {
                topProgressBar.setVisibility(View.VISIBLE);
            }
            
            // 显示加载界面
            if (loadingOverlay != null) {
                // Every navigation resets the overlay to 0% and makes it visible again, even when
                // it was hidden after the previous load.
                loadingOverlay.setVisibility(View.VISIBLE);
                if (loadingProgressText != null) {
                    loadingProgressText.setText("0%");
                }
                if (loadingProgressBar != null) {
                    loadingProgressBar.setProgress(0);
                }
                if (loadingText != null) {
                    loadingText.setText("正在加载...");
                }
            }
            
            if (titleView != null && url != null) {
                // The URL stands in as the title until onReceivedTitle or onPageFinished supplies
                // one, and it replaces any title passed in the Intent.
                titleView.setText(url);
            }
            
            // URL包含TRADE_SUCCESS时关闭页面
            if (url.contains("TRADE_SUCCESS")) {
                // Matches anywhere in the URL, path or query included, and is case-sensitive. The
                // activity closes as soon as such a page starts loading.
                finish();
            }
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            
            // 隐藏顶部加载条
            if (topProgressBar != null) {
                topProgressBar.setVisibility(View.GONE);
            }
            
            // 隐藏加载界面
            if (loadingOverlay != null && loadingOverlay.getVisibility() == View.VISIBLE) {
                // Runs only when the overlay is still visible. It sets 100%, shows the completion
                // text, and then hides the overlay 200 ms later so the final state stays on screen
                // briefly.
                if (loadingProgressText != null) {
                    loadingProgressText.setText("100%");
                }
                if (loadingProgressBar != null) {
                    loadingProgressBar.setProgress(100);
                }
                if (loadingText != null) {
                    loadingText.setText("加载完成");
                }
                
                // 延迟隐藏，显示一下"加载完成"
                loadingOverlay.postDelayed(() -> {
                    // The delayed task checks again because the overlay reference is read when the
                    // task runs.
                    if (loadingOverlay != null) {
                        loadingOverlay.setVisibility(View.GONE);
                    }
                }, 200);
            }
            
            if (titleView != null) {
                // Prefers the title the view reports once loading ends over the URL set at page
                // start.
                String title = view.getTitle();
                if (title != null && !title.isEmpty()) {
                    titleView.setText(title);
                }
            }
            // In fullscreen, the toolbar buttons cannot take focus, so the WebView is focused
            // again 300 ms after load so that D-pad keys keep reaching the page.
            if (fullscreen) {
                // 全屏时延迟让WebView重新获得焦点
                new Handler().postDelayed(() -> {
                    if (webView != null) {
                        webView.requestFocus();
                    }
                }, 300);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links load in this same view. Returning true for every URL means
            // other schemes, such as intent: or tel:, are dropped and only logged.
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                view.loadUrl(url);
                return true;
            }
            Log.d("WebViewActivity", "忽略不支持的URL scheme: " + url);
            return true;
        }
    }

    @Override
    public final void adjustTitleTextSize() {
        // 统一设置标题字体大小
        if (titleView != null) {
            // Fixes the title at 16sp whenever the base class invokes this hook.
            titleView.setTextSize(16.0F); // 16sp
            Log.d("WebViewActivity", "WebViewActivity 标题字体大小设置为16sp");
        }
    }
    
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_web_view;

    }

    /**
     * Toolbar views are looked up in init(). updateFullscreenUi looks up the same ids again when
     * it changes their focusability.
     */
    public View backButton;
    public View minimizeButton;
    public View webBackButton;
    public View webForwardButton;
    public View refreshButton;
    public View homeButton;
    public View fullscreenButton;
    public View navbarLayout;
    /**
     * Typed as View, so progress is written only when it is actually a ProgressBar; show and hide
     * work for any view.
     */
    public View topProgressBar; // 顶部进度条
    public TextView titleView;
    // 插件工具栏模式：0=自动, 1=显示, 2=隐藏
    public int toolbarMode = 0;

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public final void init() {
        // The order matters: views, toolbar mode, rendering, focus, listeners, settings, clients
        // and bridge come first, and only then restore or load. The clients and local_obj have to
        // be attached before restoreState or loadUrl so that the first page gets callbacks and can
        // reach the bridge.
        webView = (WebView) findViewById(R.id.wv);
        backButton = findViewById(R.id.iv_back);
        minimizeButton = findViewById(R.id.iv_minimize);
        webBackButton = findViewById(R.id.iv_web_back);
        webForwardButton = findViewById(R.id.iv_web_forward);
        refreshButton = findViewById(R.id.iv_refresh);
        homeButton = findViewById(R.id.iv_home);
        fullscreenButton = findViewById(R.id.iv_fullscreen);
        navbarLayout = findViewById(R.id.navbar_layout);
        topProgressBar = findViewById(R.id.progress_bar);
        titleView = (TextView) findViewById(R.id.tv_title);
        
        // 加载界面相关控件
        loadingOverlay = findViewById(R.id.loading_overlay);
        loadingProgressText = (TextView) findViewById(R.id.loading_progress_text);
        loadingText = (TextView) findViewById(R.id.loading_text);
        loadingProgressBar = (ProgressBar) findViewById(R.id.loading_progress_bar);
        
        // 获取插件工具栏模式
        toolbarMode = Hawk.get("plugin_toolbar_mode", 0);
        // Any stored value other than 1 or 2 falls into the auto branch, which starts with the
        // toolbar shown.
        Log.d("WebViewActivity", "插件工具栏模式: " + toolbarMode + " (0=自动, 1=显示, 2=隐藏)");
        
        // 根据系统设置初始化全屏状态
        if (toolbarMode == 1) { // 始终显示 = 强制显示顶部工具栏
            fullscreen = false;
            updateFullscreenUi();
            Log.d("WebViewActivity", "插件工具栏设置: 始终显示，强制退出全屏");
        } else if (toolbarMode == 2) { // 始终隐藏 = 强制全屏
            fullscreen = true;
            updateFullscreenUi();
            Log.d("WebViewActivity", "插件工具栏设置: 始终隐藏，强制进入全屏");
        } else { // 自动 = 由插件控制
            // 默认显示工具栏，遵循插件指令
            fullscreen = false;
            updateFullscreenUi();
            Log.d("WebViewActivity", "插件工具栏设置: 自动模式，由插件控制");
        }
        
        // 设置 X5 WebView 软件渲染模式
        if (webView != null) {
            // A stored preference wins, whether true or false. With no stored value, the result of
            // kt.b() decides.
            Boolean softwareRender = Hawk.get("webview_software_render", null);
            boolean shouldUseSoftwareRender = softwareRender != null
                    ? softwareRender
                    : kt.b();

            if (shouldUseSoftwareRender) {
                try {
                    // Turns off hardware acceleration for this view only; a failure is logged and
                    // the default layer type stays.
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Log.d("DeviceCompatHelper", "X5 WebView 已切换到软件渲染模式");
                } catch (Exception e) {
                    Log.e("DeviceCompatHelper", "设置 X5 WebView 软件渲染失败", e);
                }
            }
        }

        // 移除Android默认的焦点高亮（灰色背景）
        
        // 确保WebView可以获得焦点用于处理按键事件
        webView.setFocusable(true);
        // Focusable in touch mode as well, so that a remote's key events reach the WebView when
        // the activity opens.
        webView.setFocusableInTouchMode(true);
        webView.requestFocusFromTouch();  // 从触摸请求焦点
        webView.requestFocus();  // 立即请求焦点
        
        webView.setScrollbarFadingEnabled(true);  // 启用滚动条淡出
        
        // 在API 26+上，专门禁用默认焦点高亮
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, the public setter turns off the default focus highlight.
            webView.setDefaultFocusHighlightEnabled(false);
        }
        
        // 额外措施：通过反射禁用默认焦点高亮
        try {
            // 尝试禁用mDefaultFocusHighlightEnabled字段
            java.lang.reflect.Field field = View.class.getDeclaredField("mDefaultFocusHighlightEnabled");
            // Reflects on the private View field. Any failure, including the field not existing on
            // older releases, is ignored.
            field.setAccessible(true);
            field.set(webView, false);
        } catch (Exception e) {
            // 忽略
        }
                    
                    // 添加焦点变化监听器，获得焦点时延迟刷新
                    webView.setOnFocusChangeListener((v, hasFocus) -> {
                        // On focus gain, the view is invalidated and laid out again 50 ms later to
                        // redraw it without the highlight.
                        if (hasFocus) {
                            v.postDelayed(() -> {
                                // 强制刷新以清除残留的灰色背景
                                v.invalidate();
                                v.requestLayout();
                            }, 50);
                        }
                    });
                    
        // Saves history and page state into the static fields and then closes. The next launch
        // without a url or newUrl extra restores from them in init().
        minimizeButton.setOnClickListener(v -> {
            // 保存页面状态，供悬浮按钮和恢复流程读取
            savedWebState = new Bundle();
            webView.saveState(savedWebState);
            savedUrl = url;
            savedIconUrl = iconUrl != null ? iconUrl : "";
            savedPcMode = pcMode;
            // 退出WebView Activity，返回到之前的地方
            finish();
        });
        // Closes at once, unlike the BACK key, which asks for confirmation first.
        backButton.setOnClickListener(v -> {
            finish();
        });
        webBackButton.setOnClickListener(v -> {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        });
        webForwardButton.setOnClickListener(v -> {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }
        });
        refreshButton.setOnClickListener(v -> {
            if (webView != null) {
                webView.reload();
            }
        });
        // Reloads the URL the activity opened with (from the Intent or from a restore), not the
        // current page.
        if (homeButton != null) homeButton.setOnClickListener(v -> {
            // 回到最初打开的页面
            if (webView != null && url != null) {
                webView.loadUrl(url);
            }
        });
        if (fullscreenButton != null) fullscreenButton.setOnClickListener(v -> toggleFullscreen());
        WebSettings settings = webView.getSettings();
        // JavaScript is needed for the key-dispatch scripts and for page calls to local_obj.
        settings.setJavaScriptEnabled(true);//和js交互
        
        // 启用缩放功能
        settings.setUseWideViewPort(true); // 使用宽视图端口
        settings.setLoadWithOverviewMode(true); // 概览模式加载
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 显示内置缩放控件
        settings.setDisplayZoomControls(false); // 隐藏系统缩放控件
        // Wide viewport with overview mode fits the page width to the screen. Pinch zoom is
        // allowed, with the on-screen zoom buttons hidden.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 使用单列布局

        webView.setWebViewClient(new WebPageClient());//网页的处理，如加载，跳转
        webView.setWebChromeClient(new WebChromeHandler());//网页弹框，进度等
        // Page script sees this bridge as window.local_obj, and it is available to every page this
        // view loads.
        webView.addJavascriptInterface(new JsBridge(), "local_obj");

        // 启用Cookie支持
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true); // 接受Cookie
        // Third-party cookies are accepted for this view, along with DOM storage, database storage
        // and app cache.
        cookieManager.setAcceptThirdPartyCookies(webView, true); // 接受第三方Cookie
        settings.setDomStorageEnabled(true); // 启用DOM存储
        settings.setDatabaseEnabled(true); // 启用数据库存储
        settings.setAppCacheEnabled(true); // 启用应用缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 使用默认缓存模式

        // 处理Intent，检查是否需要恢复保存的WebView状态
        Intent intent = getIntent();
        // Starts as true and turns false only when the url extra, or failing that the newUrl
        // extra, is non-empty. For example, an Intent carrying only newUrl loads that URL, and an
        // Intent carrying neither tries a restore.
        boolean isRestoringFromState = true;
        
        if (intent != null) {
            String intentUrl = intent.getStringExtra("url");
            if (intentUrl == null || intentUrl.isEmpty()) {
                intentUrl = intent.getStringExtra("newUrl");
            }
            
            // Intent中有URL时加载新页面，否则尝试恢复
            if (intentUrl != null && !intentUrl.isEmpty()) {
                isRestoringFromState = false;
            }
        }
        
        // 有保存的状态时直接恢复WebView状态
        if (isRestoringFromState && savedUrl != null && savedWebState != null && savedIconUrl != null) {
            // Takes the saved URL as the new home URL, so the home button and the origin check
            // both use the page that was minimized.
            this.url = savedUrl;
            this.iconUrl = savedIconUrl;
            this.pcMode = savedPcMode; // 恢复PC模式状态
            Log.d("WebViewActivity", "恢复保存的WebView状态: " + url + ", bm=" + pcMode);
            
            // 根据保存的PC模式设置User-Agent
            if ("1".equals(savedPcMode)) {
                // Desktop mode swaps in a fixed Windows desktop User-Agent string before the state
                // is restored.
                String pcUserAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
                webView.getSettings().setUserAgentString(pcUserAgent);
                Log.d("WebViewActivity", "恢复PC版User-Agent");
            } else {
                String mobileUserAgent = webView.getSettings().getUserAgentString();
                webView.getSettings().setUserAgentString(mobileUserAgent);
                Log.d("WebViewActivity", "恢复Android移动版User-Agent");
            }
            
            // Restores history and the current page from the bundle, so no loadUrl is issued on
            // this path.
            webView.restoreState(savedWebState);
            
            // 清除保存的状态，避免重复恢复
            savedWebState = null;
            // Cleared after use so that a later launch without a URL does not restore the same
            // page again. The return then skips the Intent-load branch.
            savedUrl = null;
            savedIconUrl = null;
            savedPcMode = null;
            return;
        }
        
        // Reached when the Intent names a URL, or when it names none and no saved state exists. In
        // the second case url stays null and nothing loads.
        if (intent != null) {
            // 加载新页面，保留悬浮框里的小化数据
            Log.d("WebViewActivity", "加载新页面，保留悬浮框里的小化数据");
            
            // The url extra takes precedence, and newUrl is used only when url is null or empty.
            url = intent.getStringExtra("url");
            if (url == null || url.isEmpty()) {
                url = intent.getStringExtra("newUrl");
            }
            iconUrl = intent.getStringExtra("iconUrl"); 
            // 记录图标URL接收情况
            Log.d("WebViewActivity", "接收到图标URL: " + iconUrl);
            String newTitle = intent.getStringExtra("title");
            if (newTitle != null && !newTitle.isEmpty()) {
                // The passed title stays only until onPageStarted replaces it with the URL.
                titleView.setText(newTitle);
                titleView.setVisibility(View.VISIBLE); // 确保标题显示
            }

            // 检查是否请求PC模式
            pcMode = intent.getStringExtra("bm");
            // Only the exact string "1" in the bm extra selects the desktop User-Agent; anything
            // else, including null, takes the mobile branch.
            if ("1".equals(pcMode)) {
                // 设置为PC版User-Agent
                String pcUserAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
                webView.getSettings().setUserAgentString(pcUserAgent);
                Log.d("WebViewActivity", "使用PC版User-Agent");
            } else {
                // 重新设置WebView默认的User-Agent
                String mobileUserAgent = webView.getSettings().getUserAgentString();
                webView.getSettings().setUserAgentString(mobileUserAgent);
                Log.d("WebViewActivity", "使用Android移动版User-Agent");
            }

            // A missing URL leaves the view blank with no load started.
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * 切换全屏
     */
    public final void toggleFullscreen() {
        // 检查系统设置，只有"插件决定"模式才允许切换
        int systemToolbarMode = Hawk.get("plugin_toolbar_mode", 0);
        // Modes 1 and 2 block the toggle and show a toast, whether it was triggered by the toolbar
        // button or by the bridge's toggleFullscreen.
        if (systemToolbarMode == 1) { // 始终显示
            Log.d("WebViewActivity", "toggleFullscreen: 系统设置为始终显示，不允许切换");
            android.widget.Toast.makeText(this, "系统设置为始终显示工具栏", android.widget.Toast.LENGTH_SHORT).show();
            return; // 直接返回，不执行切换
        } else if (systemToolbarMode == 2) { // 始终隐藏
            Log.d("WebViewActivity", "toggleFullscreen: 系统设置为始终隐藏，不允许切换");
            android.widget.Toast.makeText(this, "系统设置为始终隐藏工具栏", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        
        // In auto mode, the current state is simply flipped and the UI refreshed to match.
        fullscreen = !fullscreen;
        updateFullscreenUi();
    }

    /**
     * 更新全屏UI和焦点状态
     */
    public final void updateFullscreenUi() {
        // The toolbar is hidden in fullscreen and shown otherwise; the button text marks which
        // state is active.
        if (navbarLayout != null) {
            navbarLayout.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
        }
        if (fullscreenButton instanceof TextView) {
            ((TextView) fullscreenButton).setText(fullscreen ? "[x]" : "[ ]");
        }
        
        // 设置顶部按钮的焦点状态
        // 全屏时禁用焦点，退出全屏时启用焦点
        boolean enableFocus = !fullscreen;
        
        // 设置顶部工具栏按钮的焦点
        View[] toolbarButtons = {
            findViewById(R.id.iv_back),
            findViewById(R.id.iv_minimize), 
            findViewById(R.id.iv_web_back),
            findViewById(R.id.iv_web_forward),
            findViewById(R.id.iv_refresh),
            findViewById(R.id.iv_home),
            findViewById(R.id.iv_fullscreen)
        };
        
        // Fullscreen makes the hidden buttons unfocusable, so the D-pad cannot move focus to
        // controls that are off screen. Leaving fullscreen makes them focusable again but does not
        // move focus to them.
        for (View button : toolbarButtons) {
            if (button != null) {
                button.setFocusable(enableFocus);
                button.setFocusableInTouchMode(enableFocus);
            }
        }
        
        Log.d("WebViewActivity", "顶部按钮焦点状态: " + (enableFocus ? "启用" : "禁用"));
        
        // 切换全屏时只请求焦点
        if (fullscreen && webView != null) {
            // 进入全屏后，确保WebView获得焦点
            webView.requestFocus();
            
            // 延迟一下再次请求焦点，确保焦点正确设置
            new android.os.Handler().postDelayed(() -> {
                // A second request 200 ms later runs only if the first did not keep the focus.
                if (webView != null && !webView.hasFocus()) {
                    webView.requestFocus();
                }
            }, 200);
        }
    }
    
    @Override
    public final void onPause() {
        // The inherited flag is cleared before super.onPause() and set before super.onResume(), so
        // the base class handlers already see the updated value.
        floatingHandledBySubclass = false;
        super.onPause();
    }
    
    @Override
    public final void onResume() {
        floatingHandledBySubclass = true;
        super.onResume();
        // 确保系统UI隐藏（在Activity重新获得焦点时）
        hideSystemUi();
        
        // 确保p2p头像显示
        Intent showIntent = new Intent("com.jalrezo.home.APP_VISIBLE");
        // Sent on every resume as an app-wide broadcast with no explicit target.
        sendBroadcast(showIntent);
        Log.d("WebViewActivity", "WebViewActivity可见，发送APP_VISIBLE广播显示返回图标");
    }
    
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the system UI again whenever the window regains focus, for example after the exit
        // dialog closes.
        if (hasFocus) hideSystemUi();
    }
    
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 对话框显示中不拦截按键
        if (isDialogShowing) {
            // Returning false leaves the key unhandled while the exit dialog is open.
            Log.d("WebViewActivity", "onKeyDown: 对话框显示中，不拦截按键 keyCode=" + keyCode);
            return false;
        }
        
        // 只处理返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 显示确认关闭页面的弹窗
            showExitConfirmDialog();
            // Consuming BACK stops the default handling from finishing the activity; the dialog
            // decides instead.
            return true;
        }
        
        // 其他所有按键都传递给父类处理，包括方向键
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * 显示退出确认弹窗
     */
    private void showExitConfirmDialog() {
        // 设置对话框标志
        isDialogShowing = true;
        // Setting this first makes dispatchKeyEvent and onKeyDown ignore keys until the dialog
        // closes.
        Log.d("WebViewActivity", "showExitConfirmDialog: isDialogShowing设置为true");
        
        // 清除WebView焦点
        if (webView != null) {
            // Removes WebView focus so its key handling does not compete with the dialog.
            webView.clearFocus();
        }
        
        // 创建自定义内容视图
        TextView contentView = new TextView(this);
        contentView.setText("确定要关闭当前页面吗？");
        contentView.setTextSize(20);
        contentView.setTextColor(0xFFFFFFFF); // 白色
        contentView.setGravity(android.view.Gravity.CENTER);
        
        // 创建并显示自定义对话框
        ca1.a builder = new ca1.a(this);
        builder.d = contentView;
        builder.b = "确定";
        builder.e = (dialog, which) -> {
            // 用户点击确定，关闭Activity
            finish();
        };
        builder.c = "取消";
        builder.f = (dialog, which) -> {
            // 用户点击取消，只关闭弹窗，继续浏览
        };
        
        // Both the dismiss listener and the cancel listener reset isDialogShowing, so key routing
        // resumes whichever way the dialog closes.
        ca1 customDialog = builder.a();
        customDialog.setExtraDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShowing = false;
            }
        });
        customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isDialogShowing = false;
            }
        });
        customDialog.show();
    }
    
}
