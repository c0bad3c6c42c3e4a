package com.jalrezo.home.base;

import androidx.base.o40;
import androidx.base.yr0;

import com.orhanobut.hawk.Hawk;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import standin.VendorApiServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;

/** The Application's start, as the manifest runs it, against the vendor API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static VendorApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = com.talrora.app.TestEnv.api();
    }

    @Test
    public void startReachesVendorApiSettingsAndControlServer() throws Exception {
        assertEquals(api.baseUrl(), o40.b);
        await(() -> api.requests().contains("/api.php"));
        await(() -> api.requests().contains("/api.php?app=10001&act=motion"));
        assertEquals(Boolean.FALSE, Hawk.get("debug_open"));
        assertEquals(Integer.valueOf(1), Hawk.get("play_type"));

        HttpURLConnection control = (HttpURLConnection) new URL("http://127.0.0.1:" + yr0.r + "/").openConnection();
        assertEquals(200, control.getResponseCode());
    }

    @Test
    public void storedPlayTypeIsKeptAndDebugForcedOffOnNextStart() {
        Hawk.put("play_type", 2);
        Hawk.put("debug_open", true);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(Integer.valueOf(2), Hawk.get("play_type"));
        assertEquals(Boolean.FALSE, Hawk.get("debug_open"));
    }
}
