package com.talrora.app;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import standin.MultiScreenPeer;
import standin.ServiceStandIns;
import standin.UpdateServer;
import standin.VendorApiServer;

/**
 * The README's start: starts the stand-in servers on this machine, points the app at them
 * (setting {@value #API_SETTING} and the talrora.* settings of the other services), then starts the app
 * under Robolectric ({@link Launch}).
 * Argument: a component to start instead of the launcher, "package/class" as am start -n takes it.
 */
public final class Start {
    /** The setting that points the app's vendor API base URL at a server (see androidx.base.AccountManager). */
    public static final String API_SETTING = "talrora.api.base";
    /** The setting that points YecaoApiManager's app store at a server. */
    public static final String YECAO_SETTING = "talrora.yecao.base";

    public static void main(String[] args) throws Exception {
        VendorApiServer api = VendorApiServer.start(0);
        System.setProperty(API_SETTING, api.baseUrl());
        System.setProperty(YECAO_SETTING, api.baseUrl());
        System.out.println("Vendor API stand-in: " + api.baseUrl());
        ServiceStandIns services = ServiceStandIns.start().setProperties();
        System.out.println("Speech, AI and weather stand-ins: " + services.baseUrl() + ", " + services.asrUrl());
        standin.IpInfoServer ipinfo = standin.IpInfoServer.start().setPlace("Hangzhou", "Zhejiang", "CN", 30.2741, 120.1551).setProperty();
        standin.OpenMeteoServer meteo = standin.OpenMeteoServer.start().putStation(30.27, 120.16, 18.0, 2, true, 22.0, 13.0).setProperty();
        System.out.println("ipinfo and open-meteo stand-ins: " + ipinfo.url() + ", " + meteo.url());
        MultiScreenPeer multiScreen = MultiScreenPeer.start().setProperty();
        System.out.println("Multi-screen companion stand-in: " + System.getProperty("talrora.multiscreen.url"));
        standin.ActivationServer activation = standin.ActivationServer.start().setProperty();
        System.out.println("Activation server stand-in (refuses every device): " + activation.url());
        standin.BingServer bing = standin.BingServer.start().setProperty()
                .addDay("20261214", "LakeView", "Lake view", "A lake at dawn").addDay("20261215", "GreenHill", "Green hill", "A green hill");
        System.out.println("Bing daily image stand-in: " + bing.url());
        java.util.Properties build = new java.util.Properties();
        try (java.io.InputStream in = Start.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            build.load(in);
        }
        UpdateServer updates = UpdateServer.start().setProperty().setRelease("2.6.0", "", new java.io.File(build.getProperty("android_resource_apk")));
        System.out.println("Update server stand-in: " + updates.url() + " (offers this build's APK as 2.6.0)");
        if (args.length > 0) System.setProperty("start.component", args[0]);
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("Start failed: " + failure.getTrace());
        }
        System.out.println("Requests the vendor API stand-in answered: " + api.requests());
        api.stop();
        services.stop();
        ipinfo.stop();
        meteo.stop();
        multiScreen.stop();
        updates.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
