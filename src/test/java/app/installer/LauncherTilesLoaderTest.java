package app.installer;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.talrora.app.MainActivity;
import com.talrora.app.MainActivityTest;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After MainActivity's start the home's app tiles come through LauncherTilesLoader. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTilesLoaderTest {
    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    static AppEntry tile(MainActivity activity, String pkg) {
        for (AppEntry entry : activity.getViewModel().getTiles()) {
            if (entry.packageName.equals(pkg)) return entry;
        }
        return null;
    }

    @Test
    public void anotherHomeJoinsUnderTheHomeLabelAndTheTilesAreStored() throws Exception {
        MainActivityTest.install("com.alpha.tv", "Alpha TV", false);
        // Set once per process: an earlier test's home set the tile folder to its own files and kept its tiles in memory.
        TileDiskCache.cacheDir = null;
        AppTiles.tileCache.clear();
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "org.other.launcher";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        packageManager.installPackage(info);
        ComponentName home = new ComponentName("org.other.launcher", "org.other.launcher.Home");
        ActivityInfo homeActivity = packageManager.addActivityIfNotPresent(home);
        homeActivity.exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        packageManager.addIntentFilterForActivity(home, filter);

        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tiles/org.gone.app.tile");
        gone.getParentFile().mkdirs();
        assertTrue(gone.createNewFile());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.await(() -> tile(activity, "com.alpha.tv") != null && tile(activity, "org.other.launcher") != null);
        // The other launcher's package shows once, its HOME activity under the home label; this app never lists itself.
        AppEntry other = tile(activity, "org.other.launcher");
        assertEquals("Home screen", other.label);
        assertEquals(home, other.getComponent());
        assertEquals(null, tile(activity, RuntimeEnvironment.getApplication().getPackageName()));
        assertTrue(((List<?>) AppTiles.getInstalledApps()).size() >= 2);
        // Freshly drawn tiles are written to the tile cache in the background, a gone package's tile is dropped.
        File stored = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tiles/com.alpha.tv.tile");
        TestEnv.await(stored::isFile);
        assertFalse(gone.exists());
    }

    @Test
    public void anAppThatComesUpLateInTheBootIsPickedUpAtTheFirstRetry() throws Exception {
        MainActivityTest.install("com.early.tv", "Early TV", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.await(() -> tile(activity, "com.early.tv") != null);
        // Installed without a broadcast, as an app that the system lists only a while into the boot.
        MainActivityTest.install("com.late.tv", "Late TV", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(null, tile(activity, "com.late.tv"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        TestEnv.await(() -> tile(activity, "com.late.tv") != null);
    }
}
