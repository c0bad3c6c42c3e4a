package app.installer;

import android.content.Context;
import android.content.SharedPreferences;

/** What a failed push install changes in the install preferences (ApkInstaller's "install_config"). */
public final class InstallPrefs {
    private InstallPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("install_config", Context.MODE_PRIVATE);
    }

    /** Drops the method kept as the one that last worked. */
    public static void clearPreferredMethod(Context context) {
        prefs(context).edit().remove("preferred_method").apply();
    }

    /** Leaves [method] out of the methods offered and tried (ApkInstaller.getAvailableMethods). */
    public static void markHardFailed(Context context, InstallMethod method) {
        prefs(context).edit().putBoolean("hard_failed_" + method.name(), true).apply();
    }
}
