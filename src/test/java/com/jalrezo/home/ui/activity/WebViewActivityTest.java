package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.base.LocalServer;
import androidx.base.yr0;

import com.jalrezo.home.service.FloatingButtonService;
import com.talrora.app.R;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.net.HttpURLConnection;
import java.net.URL;

import standin.VendorApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen: it opens the given page, offers the page its local_obj JavaScript interface, and comes back once minimised. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
    }

    private static WebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", api.baseUrl() + "/app/page.html").putExtra("title", "插件页");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebViewActivity.JsBridge bridge(WebViewActivity activity) {
        return (WebViewActivity.JsBridge) shadowOf(activity.webView.getView()).getJavascriptInterface("local_obj");
    }

    @Test
    public void pageOpensAndItsInterfaceReportsTheRunningLocalServer() throws Exception {
        WebViewActivity activity = open();
        assertEquals(api.baseUrl() + "/app/page.html", shadowOf(activity.webView.getView()).getLastLoadedUrl());
        assertEquals("插件页", activity.titleView.getText().toString());
        WebViewActivity.JsBridge js = bridge(activity);
        assertTrue(js.isServerRunning());
        assertEquals(yr0.r, js.getWebPort());
        JSONObject info = new JSONObject(js.getDeviceInfo());
        assertEquals(yr0.r, info.getInt("webPort"));
        assertEquals(9978, info.getInt("apiPort"));
        assertEquals("http://" + info.getString("ip") + ":" + yr0.r, info.getString("webUrl"));
        HttpURLConnection web = (HttpURLConnection) new URL("http://127.0.0.1:" + js.getWebPort() + "/").openConnection();
        assertEquals(200, web.getResponseCode());
    }

    @Test
    public void minimisedPageComesBackFromTheFloatingButton() {
        String page = api.baseUrl() + "/app/page.html", icon = api.baseUrl() + "/app/pingbao.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", page).putExtra("iconUrl", icon);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(web.webView.getView()).pushEntryToHistory(page);
        shadowOf(web.webView.getView()).pushEntryToHistory(page + "?p=2");
        web.findViewById(R.id.iv_minimize).performClick();
        assertTrue(web.isFinishing());
        assertEquals(icon, HomeActivity.getMinimizedIconUrl());

        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<FloatingButtonService> service = Robolectric.buildService(FloatingButtonService.class).create();
        ShadowWindowManagerImpl windows = Shadow.extract(service.get().getSystemService(WindowManager.class));
        windows.getViews().stream().filter(v -> v instanceof ImageView).findFirst().get().performClick();
        Intent back = shadowOf(service.get()).getNextStartedActivity();
        service.destroy();
        assertEquals(WebViewActivity.class.getName(), back.getComponent().getClassName());
        WebViewActivity restored = Robolectric.buildActivity(WebViewActivity.class, back).setup().get();
        assertEquals(page, restored.url);
        assertEquals(page + "?p=2", restored.webView.getView().copyBackForwardList().getCurrentItem().getUrl());
        assertNull(WebViewActivity.savedUrl);
    }

    @Test
    public void aPageOfAnotherSiteReachedFromThePageGetsNoDeviceAddress() throws Exception {
        WebViewActivity activity = open();
        android.webkit.WebView view = activity.webView.getView();
        WebViewActivity.JsBridge js = bridge(activity);
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://other.example/ad.html", null);
        assertNull(js.getDeviceInfo());
        assertNull(js.getDeviceIp());
        shadowOf(view).getWebViewClient().onPageStarted(view, api.baseUrl() + "/app/page.html?p=2", null);
        assertEquals(js.getDeviceIp(), new JSONObject(js.getDeviceInfo()).optString("ip"));
    }

    @Test
    public void stoppedServerIsReportedNotRunning() {
        WebViewActivity.JsBridge js = bridge(open());
        LocalServer.a().a_3.stop();
        assertFalse(js.isServerRunning());
    }
}
