package app.home;

import android.app.Application;
import android.graphics.Bitmap;

import com.talrora.app.MainActivity;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.installer.IconStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The stored tile pictures: MainActivity's start loads them (BackgroundTask kind 1), PackageImageLoader reads and drops them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        File icons = new File(app.getFilesDir(), "icons");
        icons.mkdirs();
        File stored = new File(icons, "tv.zeta.player.png");
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(stored)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        TestEnv.await(() -> IconStore.loadBitmap("tv.zeta.player") != null);
        T.h_2 image = (T.h_2) run("tv.zeta.player", 1);
        assertEquals(8, image.a.getWidth());
        assertEquals(0xff336699, image.a.getPixel(3, 3));
        run("tv.zeta.player", 0);
        assertFalse(stored.exists());
        IconStore.INSTANCE.evict("tv.zeta.player");
        assertNull(IconStore.loadBitmap("tv.zeta.player"));
    }
}
