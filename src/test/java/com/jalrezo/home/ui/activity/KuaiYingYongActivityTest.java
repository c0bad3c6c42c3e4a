package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.view.View;

import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.VendorApiServer;

import static com.jalrezo.home.ui.activity.MyAppActivityTest.install;
import static com.jalrezo.home.ui.activity.MyAppActivityTest.item;
import static com.jalrezo.home.ui.activity.MyAppActivityTest.texts;
import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Quick apps: the vendor's kyyapp list; a web app opens its page, an installed APK app starts. */
@RunWith(RobolectricTestRunner.class)
public class KuaiYingYongActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
        Map<String, Object> web = VendorApiServer.app("kw", "KyyWeb", "", "", "", "http://127.0.0.1/kyyweb");
        web.put("type", "url");
        api.addQuickApp(web);
        api.addQuickApp(VendorApiServer.app("ka", "KyyApk", "com.kyy.apk", "1", "", ""));
    }

    private KuaiYingYongActivity open() throws Exception {
        KuaiYingYongActivity activity = Robolectric.buildActivity(KuaiYingYongActivity.class).setup().get();
        View list = activity.findViewById(R.id.rv_apps);
        await(() -> texts(list).contains("KyyWeb") && texts(list).contains("KyyApk"));
        return activity;
    }

    @Test
    public void webQuickAppOpensItsPage() throws Exception {
        KuaiYingYongActivity activity = open();
        item(activity.findViewById(R.id.rv_apps), "KyyWeb").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/kyyweb", started.getStringExtra("url"));
    }

    @Test
    public void installedApkQuickAppStarts() throws Exception {
        install("com.kyy.apk", "KyyApk");
        KuaiYingYongActivity activity = open();
        item(activity.findViewById(R.id.rv_apps), "KyyApk").performClick();
        assertEquals("com.kyy.apk", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
