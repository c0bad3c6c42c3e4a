package app.home;

import android.app.Application;

import com.talrora.app.MainActivity;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import app.installer.IconStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The stored tile pictures: MainActivity's start loads them (BackgroundTask kind 1), PackageImageLoader reads and drops them. */
@RunWith(RobolectricTestRunner.class)
public class PackageImageLoaderTest {
    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    private static Object run(String pkg, int stage) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new PackageImageLoader(pkg, null, stage).invoke(scope, cont));
    }

    @Test
    public void aStoredPictureLoadsAtTheStartAndGoesWhenDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IconStore.INSTANCE.evict("tv.zeta.player"); // an earlier test's tile of that package, kept in memory
        File icons = new File(app.getFilesDir(), "icons");
        icons.mkdirs();
        File stored = new File(icons, "tv.zeta.player.png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_ARGB), "png", stored);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestEnv.await(() -> IconStore.loadBitmap("tv.zeta.player") != null);
        T.h_2 image = (T.h_2) run("tv.zeta.player", 1);
        assertEquals(8, image.a.getWidth());
        assertEquals(6, image.a.getHeight());
        run("tv.zeta.player", 0);
        assertFalse(stored.exists());
    }
}
