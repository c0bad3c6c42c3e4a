package app.installer;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import com.sun.net.httpserver.HttpServer;
import com.talrora.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** A pushed app's download: fetched from the shop's address, handed to ApkInstaller, and the outcome shown. */
@RunWith(RobolectricTestRunner.class)
public class PushInstallerTest {
    @Test
    @Config(shadows = ApkInstallerTest.CommittedSession.class)
    public void pushDownloadFetchesTheApkAndInstallsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApkInstallerTest.CommittedSession.statusReceiver = null;
        byte[] apk = Files.readAllBytes(ApkInstallerTest.apk(app, "served.apk").toPath());
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps/news.apk", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/apps/news.apk";
            AppEntry entry = new AppEntry("push:com.talrora.news", "Talrora News", new ComponentName("push", "com.talrora.news"),
                    false, false, null, null, null, null, url, InstallState2.Download, null, null);
            PushInstaller.startDownload(app, entry, false, null);
            assertEquals(app.getString(R.string.store_progress, "Talrora News"), ShadowToast.getTextOfLatestToast());
            await(() -> ApkInstallerTest.CommittedSession.statusReceiver != null);
            File cached = PushInstaller.apkFile(app, "com.talrora.news");
            assertArrayEquals(apk, Files.readAllBytes(cached.toPath()));
            assertEquals(1, requests.get());
            ApkInstallerTest.CommittedSession.statusReceiver.sendIntent(app, 0,
                    new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null);
            await(() -> app.getString(R.string.store_install_ok, "Talrora News").equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(InstallMethod.Session, ApkInstaller.preferredMethod(app));
            assertEquals(DownloadPhase.None, PushInstaller.pendingPhase.getValue());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailedDownloadInstallsNothingAndSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/apps/gone.apk";
            AppEntry entry = new AppEntry("push:com.talrora.gone", "Gone", new ComponentName("push", "com.talrora.gone"),
                    false, false, null, null, null, null, url, InstallState2.Download, null, null);
            PushInstaller.startDownload(app, entry, false, null);
            await(() -> app.getString(R.string.store_download_failed, "Gone").equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(false, PushInstaller.isApkCached(app, "com.talrora.gone"));
            assertEquals(null, PushInstaller.pendingKey.getValue());
            assertEquals(DownloadPhase.None, PushInstaller.pendingPhase.getValue());
        } finally {
            server.stop(0);
        }
    }
}
