package app.media;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.home.StateResetReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;

import standin.BingServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The wallpaper store: what StateResetReceiver and the start run (refresh, photo rotation) and the screensaver mode. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperRepositoryTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void freshStore() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        WallpaperRepository.init(app);
    }

    private File photo(String name) throws Exception {
        File file = new File(WallpaperRepository.photoDirHolder.getValue(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 0});
        }
        return file;
    }

    /** A new day, as MainActivity hands it to StateResetReceiver. */
    private void stateReset() {
        new StateResetReceiver().onReceive(app, new Intent(Intent.ACTION_DATE_CHANGED));
    }

    @Test
    public void photoRotationMovesToTheNextPhotoOnceADay() throws Exception {
        File a = photo("a.jpg");
        File b = photo("b.jpg");
        stateReset();
        assertNull("no rotation until rotation is selected", WallpaperRepository.rotatedPhoto.getValue());

        WallpaperRepository.selectWallpaper("photos:rotate");
        stateReset();
        assertEquals(a, WallpaperRepository.rotatedPhoto.getValue());
        stateReset();
        assertEquals("the same day keeps the photo", a, WallpaperRepository.rotatedPhoto.getValue());

        prefs.edit().putInt("rotated_day", prefs.getInt("rotated_day", 0) - 1).commit();
        stateReset();
        assertEquals(b, WallpaperRepository.rotatedPhoto.getValue());
        prefs.edit().putInt("rotated_day", 0).commit();
        stateReset();
        assertEquals("the rotation wraps round", a, WallpaperRepository.rotatedPhoto.getValue());

        WallpaperRepository.init(app);
        assertEquals("photos:rotate", WallpaperRepository.getSelectedId());
        assertEquals(a, WallpaperRepository.rotatedPhoto.getValue());
    }

    @Test
    public void theScreensaverModeIsAerialUntilChosenAndIsKept() {
        assertEquals(ScreensaverMode.Aerial, WallpaperRepository.getScreensaverMode());
        WallpaperRepository.setScreensaverMode(ScreensaverMode.Clock);
        assertEquals(ScreensaverMode.Clock, WallpaperRepository.getScreensaverMode());
        WallpaperRepository.screensaverMode.setValue(null);
        WallpaperRepository.init(app);
        assertEquals(ScreensaverMode.Clock, WallpaperRepository.getScreensaverMode());
    }

    @Test
    public void aCatalogueVideoCountsOnlyOnceItsFileIsAnMp4OnTheDevice() throws Exception {
        File dir = WallpaperRepository.catalogDir();
        dir.mkdirs();
        String id = CatalogUtils.md5Key("https://example.invalid/clip.mp4");
        try (FileOutputStream out = new FileOutputStream(new File(dir, "index.json"))) {
            out.write(("[{\"id\":\"" + id + "\",\"name\":\"Clip\",\"url\":\"https://example.invalid/clip.mp4\",\"dynamic\":true}]").getBytes("UTF-8"));
        }
        WallpaperRepository.init(app);
        WallpaperRepository.selectWallpaper(id);
        assertTrue(WallpaperRepository.isCurrentVideo());
        assertFalse(WallpaperRepository.isCurrentVideoReady());

        File file = CatalogUtils.entryFile(dir, WallpaperRepository.current());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm'});
        }
        assertEquals(file, WallpaperRepository.findVideoFile(id));
        assertEquals(1, WallpaperRepository.getVideosFor(id).size());
    }

    @Test
    public void aDueRefreshFetchesTheDailyPhotosAndDropsTheUnlistedOnes() throws Exception {
        BingServer bing = BingServer.start().setProperty()
                .addDay("20261214", "LakeView", "Lake view", "A lake at dawn")
                .addDay("20261215", "GreenHill", "", "Green hill (credit)");
        try {
            File daily = WallpaperRepository.getDailyDir();
            File stale = new File(daily, "20200101.jpg");
            Files.write(stale.toPath(), new byte[]{1});
            stateReset();
            File index = new File(daily, "index.json");
            await(() -> index.isFile() && prefs.contains("fetch_failed"));
            assertTrue(CatalogUtils.isJpegFile(new File(daily, "20261214.jpg")));
            assertTrue(CatalogUtils.isJpegFile(new File(daily, "20261215.jpg")));
            assertFalse("a photo no longer listed is dropped", stale.exists());
            JSONArray days = new JSONArray(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
            assertEquals("20261215", days.getJSONObject(0).getString("date"));
            assertEquals("a missing title falls back to the caption", "Green hill", days.getJSONObject(0).getString("title"));
            assertEquals("Lake view", days.getJSONObject(1).getString("title"));
            assertFalse(WallpaperRepository.lastFetchFailed);
            assertTrue("the catalogue is asked for too, which only an activated device can do",
                    ShadowLog.getLogsForTag("AerialCatalogWall").stream().anyMatch(log -> log.throwable != null
                            && String.valueOf(log.throwable.getMessage()).startsWith("not activated")));
            int asked = bing.requests().size();

            stateReset();
            assertEquals("a refresh is not due again at once", asked, bing.requests().size());

            bing.stop();
            WallpaperRepository.maybeRefresh(true);
            await(() -> WallpaperRepository.lastFetchFailed);
            assertTrue("a failed fetch keeps the photos", new File(daily, "20261215.jpg").isFile());
        } finally {
            bing.stop();
            System.clearProperty("talrora.bing.url");
        }
    }
}
