package app.aerial.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.diagnostics.DiagnosticReport;
import app.media.FlagSetTask;
import app.media.VideoQuality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings: held as Compose state, stored in the "settings" preferences, read back at the next start. */
@RunWith(RobolectricTestRunner.class)
public class AerialSettingsTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void freshStart() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        AerialSettings.initialized = false;
        AerialSettings.loadSettings(app);
    }

    private void restart() {
        AerialSettings.initialized = false;
        AerialSettings.loadSettings(app);
    }

    @Test
    public void aToggleOfTheSettingsScreenIsStoredShownInTheReportAndReadBackAtTheNextStart() {
        assertTrue(AerialSettings.getScreensaverClock());
        new FlagSetTask(2, false).b();
        assertFalse(AerialSettings.getScreensaverClock());
        assertFalse(prefs.getBoolean("screensaver_clock", true));
        assertTrue(DiagnosticReport.INSTANCE.buildReport(app).contains("saver_clock=false"));

        AerialSettings.screensaverClock.setValue(true);
        restart();
        assertFalse(AerialSettings.getScreensaverClock());
    }

    @Test
    public void storedValuesOutsideTheirChoicesFallBackToTheDefaults() {
        prefs.edit().putInt("home_columns", 10).putString("aerial_quality", "8k").putString("focus_style", "neon").commit();
        AerialSettings.setHomeColumns(4);
        restart();
        assertEquals(4, AerialSettings.homeColumns.getIntValue());

        prefs.edit().putInt("home_columns", 10).commit();
        restart();
        assertEquals(5, AerialSettings.homeColumns.getIntValue());
        assertEquals(VideoQuality.Auto, AerialSettings.aerialQuality.getValue());
        assertEquals(FocusMode.HighContrast, AerialSettings.focusStyle.getValue());

        AerialSettings.setHomeColumns(7);
        assertEquals(5, AerialSettings.homeColumns.getIntValue());
        assertEquals(10, prefs.getInt("home_columns", 0));
    }

    @Test
    public void autoEffectsAreLiteOnlyOnALowRamDevice() {
        AerialSettings.setEffects(EffectsMode.Auto);
        assertFalse(AerialSettings.shouldUseLiteEffects());

        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        restart();
        assertTrue(AerialSettings.shouldUseLiteEffects());
        AerialSettings.setEffects(EffectsMode.Full);
        assertFalse(AerialSettings.shouldUseLiteEffects());
    }

    @Test
    public void aPinIsAskedForOnlyWhileOneIsSetAndClearingItDropsTheArrows() {
        AerialSettings.setPin("1234", true);
        assertTrue(AerialSettings.isPinRequired());
        assertEquals(AerialSettings.hashPin("1234"), prefs.getString("pin_hash", null));
        assertTrue(prefs.getBoolean("pin_arrows", false));

        AerialSettings.setPin(null, true);
        assertFalse(AerialSettings.isPinRequired());
        assertFalse((Boolean) AerialSettings.pinArrows.getValue());
        restart();
        assertFalse((Boolean) AerialSettings.pinEnabled.getValue());
    }
}
