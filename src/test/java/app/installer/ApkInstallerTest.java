package app.installer;

import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;

import com.talrora.app.TestEnv;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageInstaller;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import standin.MultiScreenPeer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Installing an APK: by a PackageInstaller session, and by the multi-screen push to the TV's companion. */
@RunWith(RobolectricTestRunner.class)
public class ApkInstallerTest {
    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @Before
    public void noSessionYet() {
        CommittedSession.statusReceiver = null;
    }

    /** A real APK of this app: the resources package the build makes (a zip with a binary manifest). */
    public static File apk(Application app, String name) throws Exception {
        Properties config = new Properties();
        try (InputStream in = ApkInstallerTest.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        File file = new File(app.getCacheDir(), name);
        Files.copy(Paths.get(config.getProperty("android_resource_apk")), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** The system's side of a session: keeps the status receiver that commit hands it, for the test to answer. */
    @Implements(PackageInstaller.Session.class)
    public static class CommittedSession extends ShadowPackageInstaller.ShadowSession {
        static volatile IntentSender statusReceiver;

        @Implementation
        @Override
        protected void commit(IntentSender receiver) {
            statusReceiver = receiver;
        }
    }

    @Test
    @Config(shadows = CommittedSession.class)
    public void sessionInstallTakesTheVerdictFromTheStatusReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = apk(app, "store.apk");
        FutureTask<InstallResult> install = new FutureTask<>(() -> ApkInstaller.instance.installAuto(app, apk));
        new Thread(install).start();
        await(() -> CommittedSession.statusReceiver != null);
        // What the system's installer sends when the session's install succeeded.
        CommittedSession.statusReceiver.sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null);
        await(install::isDone);
        assertEquals(InstallResult.SilentOk, install.get());
        assertEquals(InstallMethod.Session, ApkInstaller.preferredMethod(app));
    }

    @Test
    public void multiScreenPushHandsTheApkToTheCompanion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MultiScreenPeer peer = MultiScreenPeer.start().setProperty();
        try {
            File apk = apk(app, "push.apk");
            FutureTask<InstallResult> push = new FutureTask<>(() -> ApkInstaller.instance.install(app, apk, InstallMethod.MultiScreen));
            new Thread(push).start();
            assertEquals(InstallResult.SilentOk, push.get(20, TimeUnit.SECONDS));
            assertEquals(1, peer.received().size());
            assertEquals("com.talrora.app", peer.received().get(0).packageName);
            assertEquals(apk.length(), peer.received().get(0).bytes);
        } finally {
            peer.stop();
        }
    }

    @Test
    @Config(shadows = CommittedSession.class)
    public void sessionAwaitingTheUsersConsentShowsTheConfirmScreenAndWaitsForTheVerdict() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = apk(app, "store.apk");
        FutureTask<InstallResult> install = new FutureTask<>(() -> ApkInstaller.instance.installAuto(app, apk));
        new Thread(install).start();
        await(() -> CommittedSession.statusReceiver != null);
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        CommittedSession.statusReceiver.sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
                .putExtra(Intent.EXTRA_INTENT, confirm), null, null);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(confirm.getAction(), shown.getAction());
        assertTrue((shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(!install.isDone());
        CommittedSession.statusReceiver.sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null);
        await(install::isDone);
        assertEquals(InstallResult.SilentOk, install.get());
    }

    @Test
    @Config(shadows = CommittedSession.class)
    public void failedSessionFallsBackToTheSystemInstallerWhichAsksForThePermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = apk(app, "store.apk");
        FutureTask<InstallResult> install = new FutureTask<>(() -> ApkInstaller.instance.installAuto(app, apk));
        new Thread(install).start();
        await(() -> CommittedSession.statusReceiver != null);
        CommittedSession.statusReceiver.sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_BLOCKED)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "blocked"), null, null);
        await(install::isDone);
        assertEquals(InstallResult.NeedsPermission, install.get());
        assertEquals("PackageInstaller status=2 msg=blocked", ApkInstaller.lastFailure);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next.getAction());
        assertNull(ApkInstaller.preferredMethod(app));
    }

    @Test
    public void multiScreenIsNoLongerOfferedOnceItsPortIsClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MultiScreenPeer peer = MultiScreenPeer.start().setProperty();
        peer.stop();
        assertTrue(ApkInstaller.getAvailableMethods(app).contains(InstallMethod.MultiScreen));
        assertEquals(InstallResult.Failed, ApkInstaller.instance.install(app, apk(app, "push.apk"), InstallMethod.MultiScreen));
        assertTrue(ApkInstaller.lastFailure.startsWith("connect 127.0.0.1:"));
        assertTrue(!ApkInstaller.getAvailableMethods(app).contains(InstallMethod.MultiScreen));
    }
}
