package com.jalrezo.home.ui.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.base.AccountManager;

import com.google.gson.Gson;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.beanry.InitBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.VendorApiServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Live TV: channels of the config's lives play; Up/Down change channel, Left/Right its source, OK opens the panel. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayActivityTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
        api.putFile("/t-media/live.json", "{\"spider\":\"\",\"sites\":[],\"parses\":[],\"ads\":[],\"ijk\":[],\"lives\":["
                + "{\"group\":\"央视\",\"channels\":[{\"name\":\"一台\",\"urls\":[\"http://127.0.0.1/1a.m3u8\",\"http://127.0.0.1/1b.m3u8\"]},"
                + "{\"name\":\"二台\",\"urls\":[\"http://127.0.0.1/2.m3u8\"]}]}]}");
        api.putFile("/t-media/nolive.json", "{\"spider\":\"\",\"sites\":[],\"parses\":[],\"ads\":[],\"ijk\":[],\"lives\":[]}");
    }

    private static void loadConfig(String path) throws Exception {
        AccountManager.m(new Gson().fromJson("{\"code\":200,\"msg\":{\"app_json\":\"" + api.baseUrl() + path + "\"}}", InitBean.class));
        AtomicBoolean done = new AtomicBoolean();
        ApiConfig.get().loadConfig(false, new ApiConfig.LoadConfigCallback() {
            public void success() {
                done.set(true);
            }

            public void retry() {
            }

            public void error(String msg) {
            }
        }, Robolectric.buildActivity(ApiConfigActivity.class).setup().get());
        await(done::get);
    }

    private static void press(LivePlayActivity activity, int key) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    @Test
    public void configLivesPlayAndKeysSwitchSourceAndChannel() throws Exception {
        loadConfig("/t-media/live.json");
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class).setup().get();
        assertEquals("一台  [1/2]", activity.channelInfo.getText().toString());
        assertEquals("http://127.0.0.1/1a.m3u8", shadowOf(activity.videoView).getVideoURIString());
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("一台  [2/2]", activity.channelInfo.getText().toString());
        assertEquals("http://127.0.0.1/1b.m3u8", shadowOf(activity.videoView).getVideoURIString());
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("二台", activity.channelInfo.getText().toString());
        assertEquals("http://127.0.0.1/2.m3u8", shadowOf(activity.videoView).getVideoURIString());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.channelPanel.getVisibility());
        assertEquals(2, activity.channelAdapter.getItemCount());
    }

    @Test
    public void configWithoutLivesSaysSo() throws Exception {
        loadConfig("/t-media/nolive.json");
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class).setup().get();
        assertEquals("暂无直播源", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.groups.size());
    }
}
