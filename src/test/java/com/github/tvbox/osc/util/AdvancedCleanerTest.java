package com.github.tvbox.osc.util;

import com.orhanobut.hawk.Hawk;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The cache cleaner that the settings' clear-cache entry runs. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedCleanerTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @Test
    public void fullCleanupKeepsTheStoredSettings() {
        Hawk.put("json_url", "http://127.0.0.1/source.json");
        Hawk.put("custom_app_9", "com.example.player");
        AdvancedCleaner.performFullCleanup(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1/source.json", Hawk.get("json_url"));
        assertEquals("com.example.player", Hawk.get("custom_app_9"));
    }
}
