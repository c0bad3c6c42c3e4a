package app.diagnostics;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertTrue;

/** The diagnostics report: this device's values, as the settings and the build give them. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticReportTest {
    @Test
    public void reportShowsThisDevicesBuildAndSettings() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setModel("MiTV4C");
        ShadowBuild.setDevice("hermano");
        Settings.Secure.putString(app.getContentResolver(), "screensaver_enabled", "1");
        Settings.Secure.putString(app.getContentResolver(), "screensaver_components", "com.talrora.app/.dream.AerialDream");
        Settings.System.putString(app.getContentResolver(), "sound_effects_enabled", "0");
        DiagLog.logLine("peer at 192.168.1.20:8812/abc1 mac AA:bb:01:23:45:67");

        String report = DiagnosticReport.INSTANCE.buildReport(app);

        assertTrue(report, report.startsWith("### Aerial diagnostics\n"));
        assertTrue(report, report.contains("Device      Xiaomi / Xiaomi / MiTV4C (device hermano,"));
        assertTrue(report, report.contains("Screensaver enabled=1 components=com.talrora.app/.dream.AerialDream"));
        assertTrue(report, report.contains("Sounds      sound_effects_enabled=0\n"));
        assertTrue(report, report.contains("{\"models\":[\"MiTV4C\"]}"));
        assertTrue(report, report.contains("peer at <ip>:<port>/<token> mac <mac>\n"));
    }
}
