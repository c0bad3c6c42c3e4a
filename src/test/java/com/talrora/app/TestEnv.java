package com.talrora.app;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.VendorApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: one vendor API stand-in for the whole run, the app pointed at it, and waiting. */
public final class TestEnv {
    private static VendorApiServer api;

    private TestEnv() {
    }

    /** The vendor API stand-in, started on first use; call it from @BeforeClass so the app starts against it. */
    public static synchronized VendorApiServer api() throws Exception {
        if (api == null) {
            api = VendorApiServer.start(0);
            System.setProperty(Start.API_SETTING, api.baseUrl());
        }
        return api;
    }

    /** Runs the main looper until the condition holds (network replies come back on it), at most 5 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
