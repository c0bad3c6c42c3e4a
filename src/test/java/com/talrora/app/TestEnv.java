package com.talrora.app;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.ActivationServer;
import standin.ServiceStandIns;
import standin.VendorApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: one of each stand-in for the whole run, the app pointed at them, and waiting. */
public final class TestEnv {
    private static VendorApiServer api;
    private static ServiceStandIns services;
    private static ActivationServer activation;

    private TestEnv() {
    }

    /**
     * The vendor API stand-in (and the daily picture's), started on first use; call it from @BeforeClass so the app
     * starts against it.
     */
    public static synchronized VendorApiServer api() throws Exception {
        activation();
        if (api == null) {
            api = VendorApiServer.start(0);
            System.setProperty(Start.API_SETTING, api.baseUrl());
            System.setProperty(Start.YECAO_SETTING, api.baseUrl());
            // The start's refresh asks for the daily picture: an archive with no days.
            standin.BingServer.start().setProperty();
        }
        return api;
    }

    /** The speech, AI, TTS and weather stand-ins, started on first use, with the talrora.* settings pointing at them. */
    public static synchronized ServiceStandIns services() throws Exception {
        activation();
        if (services == null) {
            services = ServiceStandIns.start().setProperties();
        }
        return services;
    }

    /** The activation server's stand-in (it refuses every device), with talrora.activation.url pointing at it. */
    public static synchronized ActivationServer activation() throws Exception {
        if (activation == null) {
            activation = ActivationServer.start().setProperty();
        }
        return activation;
    }

    /**
     * Makes the weather due again, as at a fresh start: the store keeps its last fetch time in memory, and every start
     * of the home asks it for the weather.
     */
    public static void weatherDue() throws ReflectiveOperationException {
        java.lang.reflect.Field fetchedAt = app.weather.WeatherRepository.class.getDeclaredField("lastFetchedAt");
        fetchedAt.setAccessible(true);
        fetchedAt.setLong(null, 0L);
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
