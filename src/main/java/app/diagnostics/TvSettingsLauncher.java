/*
 * Holds the fixed component name of a vendor TV settings root activity.
 */
package app.diagnostics;

import android.content.ComponentName;

public abstract class TvSettingsLauncher {
    public static final ComponentName ROOT_ACTIVITY = new ComponentName("com.konka.tvsettings", "com.konka.tvsettings.RootActivity");
}
