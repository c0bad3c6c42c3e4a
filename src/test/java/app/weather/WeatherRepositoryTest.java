package app.weather;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.IpInfoServer;
import standin.OpenMeteoServer;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The weather line's data: the place ipinfo gives (or the one the user chose) and open-meteo's reading there. */
@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {
    private static IpInfoServer ipinfo;
    private static OpenMeteoServer meteo;

    @BeforeClass
    public static void startStandIns() throws Exception {
        ipinfo = IpInfoServer.start().setPlace("Hangzhou", "Zhejiang", "CN", 30.2741, 120.1551).setProperty();
        meteo = OpenMeteoServer.start().setProperty()
                .putStation(30.27, 120.16, 21.4, 61, true, 25.2, 16.6)
                .putStation(39.90, 116.41, -2.6, 73, false, 1.0, -8.0);
    }

    @AfterClass
    public static void stopStandIns() {
        ipinfo.stop();
        meteo.stop();
    }

    @Before
    public void freshStore() throws Exception {
        com.talrora.app.TestEnv.weatherDue();
        WeatherRepository.INSTANCE.init((Application) RuntimeEnvironment.getApplication());
        WeatherRepository.INSTANCE.getPrefs().edit().clear().commit();
        WeatherRepository.currentWeather.setValue(null);
    }

    @Test
    public void weatherIsOpenMeteosReadingAtThePlaceIpinfoGives() throws Exception {
        WeatherRepository.refreshIfStale(false);
        await(() -> WeatherRepository.currentWeather.getValue() != null);
        CurrentWeather w = WeatherRepository.currentWeather.getValue();
        assertEquals(21, w.celsius);
        assertEquals(Category.Rain, w.kind);
        assertTrue(w.isDay);
        assertEquals(Integer.valueOf(25), w.high);
        assertEquals(Integer.valueOf(17), w.low);
        assertEquals("Hangzhou", WeatherRepository.INSTANCE.getPrefs().getString("place", null));
        assertEquals("Hangzhou", WeatherRepository.currentPlace.getValue());
    }

    @Test
    public void aChosenPlaceWinsOverTheIpLocation() throws Exception {
        Object chosen = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> WeatherRepository.INSTANCE.choosePlace("Beijing", continuation));
        assertEquals(Boolean.TRUE, chosen);
        assertEquals("北京", WeatherRepository.currentPlace.getValue());
        await(() -> WeatherRepository.currentWeather.getValue() != null);
        assertEquals(-3, WeatherRepository.currentWeather.getValue().celsius);
        assertEquals(Category.Snow, WeatherRepository.currentWeather.getValue().kind);
        assertEquals(Category.Snow, WeatherRepository.INSTANCE.fetchWeather().kind);
    }
}
