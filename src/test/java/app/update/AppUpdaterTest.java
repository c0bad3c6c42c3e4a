package app.update;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.talrora.app.MainActivity;
import com.talrora.app.TestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.installer.ApkInstallerTest;
import standin.ActivationServer;
import standin.UpdateServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The self-update against its server's stand-in: check, download, verify, install. Under Robolectric
 * neither this app nor an APK read from a file has signing certificates, so the signer check rejects
 * every download (NotOfficial): the test shows that rejection, not an install.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {
    private static UpdateServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.api();
        server = UpdateServer.start().setProperty();
    }

    @Before
    public void freshUpdater() {
        app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(AppUpdater.class, "initialized", false);
        ReflectionHelpers.setStaticField(AppUpdater.class, "lastCheckTime", 0L);
        AppUpdater.INSTANCE.init(app);
    }

    @After
    public void idle() {
        AppUpdater.setState(null);
        AppUpdater.setOfferVisible(false);
        AppUpdater.setCacheReady(false);
    }

    @Test
    public void checksAndDownloadsANewerReleaseWhoseUnsignedApkFailsVerification() throws Exception {
        File apk = ApkInstallerTest.apk(app, "release.apk");
        server.setRelease("2.6.0", "Faster tiles", apk);
        int before = server.requests().size();
        AppUpdater.INSTANCE.checkForUpdates(true, false);
        await(() -> server.requests().subList(before, server.requests().size()).contains("/app.apk") && AppUpdater.INSTANCE.getPendingNote() == null);
        assertEquals("2.6.0", AppUpdater.INSTANCE.getLatestVersion());
        assertEquals("Faster tiles", AppUpdater.INSTANCE.getUpdateNote());
        // The download is read with its signing certificates, which an unsigned APK does not have.
        File update = AppUpdater.INSTANCE.updatePath(app);
        assertFalse(update.exists());
        assertFalse(AppUpdater.INSTANCE.getCacheReady());
        assertFalse(AppUpdater.INSTANCE.getOfferVisible());

        AppUpdater.INSTANCE.startUpdate(app, false);
        await(() -> AppUpdater.INSTANCE.getState() instanceof Failed);
        assertEquals(new Failed(UpdateRejectReason.Download), AppUpdater.INSTANCE.getState());
        assertEquals(2, server.requests().subList(before, server.requests().size()).stream().filter("/app.apk"::equals).count());
        assertFalse(update.exists());
    }

    @Test
    public void aReleaseNoNewerThanThisAppClearsTheOffer() throws Exception {
        server.setRelease("2.5.3", "", ApkInstallerTest.apk(app, "release.apk"));
        shadowOf(Looper.getMainLooper()).idle();
        int before = server.requests().size();
        AppUpdater.INSTANCE.setLatestVersion("2.5.9");
        AppUpdater.setOfferVisible(true);
        AppUpdater.INSTANCE.checkForUpdates(true, false);
        await(() -> AppUpdater.prefs.contains("checked_at") && !AppUpdater.INSTANCE.getOfferVisible());
        assertEquals("2.5.3", AppUpdater.prefs.getString("latest", null));
        assertNull(AppUpdater.INSTANCE.getLatestVersion());
        assertEquals("[/update]", server.requests().subList(before, server.requests().size()).toString());
    }

    @Test
    public void theHomesStartAsksTheUpdateServerAndTheActivationServer() throws Exception {
        server.setRelease("2.6.0", "Faster tiles", ApkInstallerTest.apk(app, "release.apk"));
        ReflectionHelpers.setStaticField(AppUpdater.class, "initialized", false);
        AppUpdater.INSTANCE.setLatestVersion(null);
        int before = server.requests().size();
        ActivationServer activation = TestEnv.activation();
        int activations = activation.requests();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> "2.6.0".equals(AppUpdater.INSTANCE.getLatestVersion()) && activation.requests() > activations);
        assertEquals("/update", server.requests().get(before));
        assertEquals("Faster tiles", AppUpdater.INSTANCE.getUpdateNote());
    }

    @Test
    public void aCachedOlderReleaseIsNotReadyForANewerOne() throws Exception {
        File cached = ApkInstallerTest.apk(app, "cached.apk");
        PackageInfo older = new PackageInfo();
        older.packageName = app.getPackageName();
        older.versionName = "2.5.4";
        older.setLongVersionCode(254L);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(cached.getPath(), older);
        AppUpdater.prefs.edit().remove("ready_ver").commit();
        assertNull(AppUpdater.getReadyPackage(app, cached, "2.6.0"));
        assertNull(AppUpdater.prefs.getString("ready_ver", null));
        assertEquals("2.5.4", AppUpdater.getReadyPackage(app, cached, "2.5.4").versionName);
        assertEquals("2.5.4", AppUpdater.prefs.getString("ready_ver", null));
    }
}
