package app.diagnostics;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screens the launcher offers: the vendor screens this TV has, in the code's order. */
@RunWith(RobolectricTestRunner.class)
public class InputSourcesKtTest {
    private static final ComponentName XIAOMI_WIFI = new ComponentName("com.xiaomi.mitv.settings", "com.xiaomi.mitv.settings.wifi.MitvWifiActivity");
    private static final ComponentName TCL_SETTINGS = new ComponentName("com.tcl.settings", "com.tcl.settings.ui.MainActivity");

    /** A vendor's settings package with one activity that takes the action. */
    private static void install(ComponentName activity, String action) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(activity);
        pm.addIntentFilterForActivity(activity, new IntentFilter(action));
    }

    @Test
    public void settingsIntentsAreTheInstalledVendorScreensInOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(TCL_SETTINGS, Intent.ACTION_MAIN);
        install(XIAOMI_WIFI, "com.xiaomi.mitv.settings.WIFI_SETTINGS");
        List<Intent> intents = InputSourcesKt.getSettingsIntents(app, false);
        assertEquals(intents.toString(), 2, intents.size());
        assertEquals(XIAOMI_WIFI, intents.get(0).getComponent());
        assertEquals("com.xiaomi.mitv.settings.WIFI_SETTINGS", intents.get(0).getAction());
        assertEquals(TCL_SETTINGS, intents.get(1).getComponent());
        assertTrue((intents.get(0).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void withNoVendorScreenTheLastCandidateIsOffered() {
        List<Intent> intents = InputSourcesKt.getSettingsIntents(RuntimeEnvironment.getApplication(), true);
        assertEquals(1, intents.size());
        assertEquals(new ComponentName("com.helios.setting", "com.helios.activity.StartActivity"), intents.get(0).getComponent());
        assertTrue((intents.get(0).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
