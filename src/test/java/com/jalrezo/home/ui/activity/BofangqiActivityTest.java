package com.jalrezo.home.ui.activity;

import androidx.base.AccountManager;

import com.jalrezo.home.api.ApiConfig;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.VendorApiServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The player home: app config from the custom API (/api/app/ini, key and sign), then the source config it names. */
@RunWith(RobolectricTestRunner.class)
public class BofangqiActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
        api.putFile("/t-media/bofang.json", "{\"spider\":\"\",\"sites\":[{\"key\":\"bfq\",\"name\":\"播放源\",\"type\":1,"
                + "\"api\":\"" + api.baseUrl() + "/t-media/bfq.json\"}],\"parses\":[],\"lives\":[],\"ads\":[],\"ijk\":[]}");
        api.putFile("/t-media/bfq.json", "{\"class\":[{\"type_id\":\"1\",\"type_name\":\"电影\"}],\"list\":[]}");
    }

    @After
    public void restore() {
        api.putInit("app_json", "");
    }

    private static void custom(String key) {
        Hawk.put("custom_api_base_url", api.baseUrl());
        Hawk.put("custom_api_key", key);
        Hawk.put("custom_api_secret", "standin-secret");
    }

    @Test
    public void appConfigFromCustomApiLoadsTheSourceConfigItNames() throws Exception {
        api.putInit("app_json", api.baseUrl() + "/t-media/bofang.json");
        custom("standin-key");
        int before = api.requests().size();
        BofangqiActivity activity = Robolectric.buildActivity(BofangqiActivity.class).setup().get();
        await(() -> activity.configLoaded && activity.jarLoaded);
        assertEquals(api.baseUrl() + "/t-media/bofang.json", AccountManager.getInitBean().msg.appJson);
        assertEquals("bfq", ApiConfig.get().getHomeSourceBean().getKey());
        await(() -> api.requests().stream().anyMatch(r -> r.startsWith("/t-media/bfq.json")));
        assertFalse(api.requests().subList(before, api.requests().size()).contains("/api.php?app=10001&act=ini"));
    }

    @Test
    public void wrongKeyIsRefusedAndThePublicConfigPathTaken() throws Exception {
        custom("wrong-key");
        int before = api.requests().size();
        BofangqiActivity activity = Robolectric.buildActivity(BofangqiActivity.class).setup().get();
        await(() -> api.requests().subList(before, api.requests().size()).contains("/api.php?app=10001&act=ini"));
        assertTrue(api.requests().subList(before, api.requests().size()).indexOf("/api/app/ini")
                < api.requests().subList(before, api.requests().size()).indexOf("/api.php?app=10001&act=ini"));
        assertFalse(activity.configLoaded);
    }
}
