package app.home;

import com.talrora.app.MainActivity;
import com.talrora.app.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.media.WallpaperRepository;
import app.weather.WeatherRepository;
import standin.BingServer;
import standin.IpInfoServer;
import standin.OpenMeteoServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** StartupTask kind 0, the start's refresh: the daily photos and the weather, after MainActivity has started. */
@RunWith(RobolectricTestRunner.class)
public class StartupTaskTest {
    @Test
    public void theStartRefreshBringsTheDailyPhotosAndTheWeather() throws Exception {
        TestEnv.api();
        TestEnv.weatherDue();
        IpInfoServer ipinfo = IpInfoServer.start().setPlace("Hangzhou", "Zhejiang", "CN", 30.2741, 120.1551).setProperty();
        OpenMeteoServer meteo = OpenMeteoServer.start().setProperty().putStation(30.27, 120.16, 21.4, 61, true, 25.2, 16.6);
        BingServer bing = BingServer.start().setProperty().addDay("20261215", "GreenHill", "Green hill", "Green hill (credit)");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            WeatherRepository.currentWeather.setValue(null);
            File index = new File(WallpaperRepository.getDailyDir(), "index.json");
            TestEnv.await(() -> index.isFile() && WeatherRepository.currentWeather.getValue() != null);
            assertEquals(21, WeatherRepository.currentWeather.getValue().celsius);
            assertFalse(WallpaperRepository.lastFetchFailed);
            // The home's backdrop is the day's picture.
            assertEquals("20261215.jpg", WallpaperRepository.getBackdropSource().getSecond().getName());
            assertNotNull(WallpaperRepository.getBackdropImage());
            assertTrue(WallpaperRepository.getItems().stream().anyMatch(item -> item.name.equals("Green hill")));
        } finally {
            bing.stop();
            meteo.stop();
            ipinfo.stop();
        }
    }
}
