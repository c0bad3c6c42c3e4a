package com.jalrezo.home.api;

import androidx.base.AccountManager;
import androidx.base.je0;

import com.google.gson.Gson;
import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.bean.LiveChannelGroup;
import com.jalrezo.home.ui.activity.ApiConfigActivity;
import com.jalrezo.home.base.App;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import standin.VendorApiServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The source config: /app/hzzm.json from the base URL (sites, parses, lives) joined by the site list. */
@RunWith(RobolectricTestRunner.class)
public class ApiConfigTest {
    private static final String DEFAULT = "{\"spider\":\"\",\"sites\":[],\"parses\":[],\"lives\":[],\"ads\":[],\"ijk\":[]}";
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
        api.addSite("列表站", api.baseUrl() + "/t-media/list.json", 1, "");
        api.addSite("隐藏站", api.baseUrl() + "/t-media/hidden.json", 1, "");
    }

    @AfterClass
    public static void removeSites() {
        api.removeSite("列表站");
        api.removeSite("隐藏站");
    }

    @After
    public void restore() {
        api.putFile("/app/hzzm.json", DEFAULT);
    }

    private static String load() throws Exception {
        return load(CONFIG);
    }

    private static final String CONFIG = "{\"spider\":\"\",\"sites\":[{\"key\":\"a\",\"name\":\"甲站\",\"type\":1,\"api\":\"http://127.0.0.1/a\"},"
                + "{\"key\":\"b\",\"name\":\"乙站\",\"type\":0,\"api\":\"http://127.0.0.1/b\",\"searchable\":0}],"
                + "\"parses\":[{\"name\":\"解析一\",\"url\":\"http://127.0.0.1/p?url=\"}],"
                + "\"lives\":[{\"group\":\"央视_123\",\"channels\":[{\"name\":\"一台\",\"urls\":[\"http://127.0.0.1/1.m3u8$线路A\",\"http://127.0.0.1/2.m3u8\"]}]}],"
                + "\"ads\":[],\"ijk\":[]}";

    private static String load(String config) throws Exception {
        api.putFile("/app/hzzm.json", config);
        return loadConfig(false);
    }

    private static String loadConfig(boolean useCache) throws Exception {
        AtomicReference<String> outcome = new AtomicReference<>();
        ApiConfig.get().loadConfig(useCache, new ApiConfig.LoadConfigCallback() {
            public void success() {
                outcome.set("ok");
            }

            public void retry() {
            }

            public void error(String msg) {
                outcome.set(msg);
            }
        }, Robolectric.buildActivity(ApiConfigActivity.class).setup().get());
        await(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void defaultConfigGivesSitesParsesLivesAndSiteList() throws Exception {
        assertEquals("ok", load());
        assertEquals("甲站", ApiConfig.get().getSource("a").getName());
        assertFalse(ApiConfig.get().getSource("b").isSearchable());
        assertEquals("a", ApiConfig.get().getHomeSourceBean().getKey());
        assertEquals(api.baseUrl() + "/t-media/list.json", ApiConfig.get().getSource("列表站").getApi());
        assertEquals("解析一", ApiConfig.get().getDefaultParse().getName());
        LiveChannelGroup group = ApiConfig.get().getChannelGroupList().get(0);
        assertEquals("央视", group.getGroupName());
        assertEquals("123", group.getGroupPassword());
        assertEquals(Arrays.asList("http://127.0.0.1/1.m3u8", "http://127.0.0.1/2.m3u8"), group.getLiveChannels().get(0).getChannelUrls());
        assertEquals(Arrays.asList("线路A", "源2"), group.getLiveChannels().get(0).getChannelSourceNames());
    }

    @Test
    public void sitesNamedInUiRemoverscAreLeftOut() throws Exception {
        AccountManager.m(new Gson().fromJson("{\"code\":200,\"msg\":{\"ui_removersc\":\"乙站,隐藏站\"}}", InitBean.class));
        assertEquals("ok", load());
        assertNotNull(ApiConfig.get().getSource("a"));
        assertNull(ApiConfig.get().getSource("b"));
        assertNotNull(ApiConfig.get().getSource("列表站"));
        assertNull(ApiConfig.get().getSource("隐藏站"));
    }

    @Test
    public void unreachableConfigReportsError() throws Exception {
        AccountManager.m(new Gson().fromJson("{\"code\":200,\"msg\":{\"app_json\":\"" + api.baseUrl() + "/t-media/none.json\"}}", InitBean.class));
        assertTrue(load().startsWith("连接网络失败"));
    }

    @Test
    public void aConfigWithoutAdsLoadsAndALoadAgainKeepsOneCopyOfEachParse() throws Exception {
        assertEquals("ok", load(CONFIG.replace("\"ads\":[],", "")));
        assertEquals("甲站", ApiConfig.get().getSource("a").getName());
        assertEquals("ok", load());
        assertEquals(1, ApiConfig.get().getParseBeanList().size());
    }

    @Test
    public void aLoadWithCacheFallsBackToTheSavedConfigWhenTheNetworkFails() throws Exception {
        String url = api.baseUrl() + "/t-media/gone.json";
        Files.write(new File(App.instance.getFilesDir(), je0.a(url)).toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
        Hawk.delete("api_url");
        Hawk.put("json_url", url);
        assertEquals("ok", loadConfig(true));
        assertEquals("甲站", ApiConfig.get().getSource("a").getName());
    }
}
