package com.jalrezo.home.base;

import android.os.Looper;

import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import standin.VendorApiServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The heartbeat: a motion beat at start and every five minutes, stopped when the app terminates. */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {
    private static final String BEAT = "/api.php?app=10001&act=motion";
    private static VendorApiServer api;
    private static long before;

    @BeforeClass
    public static void startApi() throws Exception {
        api = TestEnv.api();
        // A beat an earlier test's app sent may still be on its way: count once none has come for a second.
        for (long seen = -1; seen != before; Thread.sleep(1000)) {
            seen = before;
            before = beats();
        }
    }

    private static long beats() {
        return api.requests().stream().filter(BEAT::equals).count();
    }

    @Test
    public void beatRepeatsEveryFiveMinutesUntilTheAppTerminates() throws Exception {
        await(() -> beats() == before + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        await(() -> beats() == before + 2);
        RuntimeEnvironment.getApplication().onTerminate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        ((HttpURLConnection) new URL(api.baseUrl() + "/t-rest/after-terminate").openConnection()).getResponseCode();
        await(() -> api.requests().contains("/t-rest/after-terminate"));
        assertEquals(before + 2, beats());
    }
}
