package app.guard;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserManager;
import android.provider.Settings;
import android.util.Log;

import com.talrora.app.guard.HomeGuardService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps Home Guard (HomeGuardService) in the system's list of accessibility services, and keeps
 * the record of how often it had to be put back. Its settings live in the "system" preferences:
 * keep_adb (switch ADB back on when it goes off), guard_off_in_standby (switch the guard off when
 * the screen goes off), home_in_front (Aerial's Home was in front), revivals (times the guard was
 * put back).
 */
public final class GuardRevival {
    public static final GuardRevival INSTANCE = new GuardRevival();

    /** elapsedRealtime of the last write of the services list; half of Long.MIN_VALUE until one. */
    public static volatile long lastServicesWrite = -4611686018427387904L;

    private GuardRevival() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("system", 0);
    }

    private static String serviceName(Context context) {
        return new ComponentName(context, HomeGuardService.class).flattenToString();
    }

    private static boolean maySetSecure(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WRITE_SECURE_SETTINGS") == 0;
    }

    /** Always true below SDK 24, where there is no locked state. */
    public static boolean isUserUnlocked(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        UserManager userManager = context.getSystemService(UserManager.class);
        return userManager == null || userManager.isUserUnlocked();
    }

    public static boolean isHomeInFront(Context context) {
        return HomeGuardService.aerialInFront || prefs(context).getBoolean("home_in_front", false);
    }

    public static boolean wasInFrontWhenStopped(Context context) {
        return prefs(context).getBoolean("home_in_front", false);
    }

    /** Three or more revivals in the last 10 minutes. */
    public static boolean isRevivalLoop(Context context) {
        return recentRevivals(context).size() >= 3;
    }

    public static boolean keepsBeingStopped(Context context) {
        return isRevivalLoop(context);
    }

    private static List<Long> recentRevivals(Context context) {
        long now = System.currentTimeMillis();
        ArrayList<Long> times = new ArrayList<>();
        for (String part : prefs(context).getString("revivals", "").split(",")) {
            if (!part.isEmpty()) {
                long time = Long.parseLong(part);
                if (0L <= now - time && now - time < 600000L) {
                    times.add(time);
                }
            }
        }
        return times;
    }

    private static void recordRevival(Context context) {
        List<Long> times = recentRevivals(context);
        times.add(System.currentTimeMillis());
        StringBuilder joined = new StringBuilder();
        for (Long time : times) {
            joined.append(joined.length() == 0 ? "" : ",").append(time);
        }
        prefs(context).edit().putString("revivals", joined.toString()).apply();
    }

    /** keep_adb: ADB is to stay on. */
    public static boolean getSystemFlag(Context context) {
        return prefs(context).getBoolean("keep_adb", false);
    }

    public static boolean isGuardOffInStandby(Context context) {
        return prefs(context).getBoolean("guard_off_in_standby", false);
    }

    /** With keep_adb set and the right to write secure settings, ADB that went off is switched back on. */
    public static void restoreAdb(Context context) {
        if (!getSystemFlag(context) || !maySetSecure(context)) {
            return;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            if (Settings.Global.getInt(resolver, "adb_enabled", 0) != 1) {
                Settings.Global.putInt(resolver, "adb_enabled", 1);
                Log.i("AerialGuard", "ADB went off; switched it back on");
            }
        } catch (Throwable th) {
            Log.w("AerialGuard", "could not switch ADB back on", th);
        }
    }

    /** The ADB setting changed. */
    public static void onSettingsChanged(HomeGuardService service) {
        restoreAdb(service);
    }

    /**
     * The screensaver setting changed: when it named Aerial's screensaver before and names another
     * now, Aerial's is put back (with the right to write secure settings).
     */
    public static void restoreScreensaver(HomeGuardService service) {
        ContentResolver resolver = service.getContentResolver();
        String ours = new ComponentName(service.getPackageName(), "com.talrora.app.dream.AerialDream").flattenToString();
        String now = Settings.Secure.getString(resolver, "screensaver_components");
        SharedPreferences prefs = prefs(service);
        String before = prefs.getString("screensaver_seen", null);
        if (ours.equals(before) && !ours.equals(now) && maySetSecure(service)) {
            Settings.Secure.putString(resolver, "screensaver_components", ours);
            Log.i("AerialGuard", "screensaver changed to " + now + "; put Aerial's back");
            return;
        }
        prefs.edit().putString("screensaver_seen", now).apply();
    }

    /** Usage stats are polled on SDK 23 and lower, or when the vod package is a home, with usage access. */
    public static boolean shouldWatchUsage(HomeGuardService service) {
        return ForegroundChecks.hasUsageAccess(service)
                && (Build.VERSION.SDK_INT <= 23 || ((Map) service.homeMap).containsKey("com.jamdeo.tv.vod"));
    }

    /** The entries of the services list other than service; blank entries are dropped. */
    public static List<String> servicesExcluding(ContentResolver resolver, String service) {
        String list = Settings.Secure.getString(resolver, "enabled_accessibility_services");
        ArrayList<String> others = new ArrayList<>();
        for (String entry : (list == null ? "" : list).split(":")) {
            ComponentName component = ComponentName.unflattenFromString(entry);
            if (!entry.trim().isEmpty() && (component == null || !component.flattenToString().equals(service))) {
                others.add(entry);
            }
        }
        return others;
    }

    private static boolean isListed(Context context) {
        return servicesExcluding(context.getContentResolver(), serviceName(context)).size()
                != listSize(context.getContentResolver());
    }

    private static int listSize(ContentResolver resolver) {
        return servicesExcluding(resolver, null).size();
    }

    /**
     * Puts Home Guard back in the services list when it is missing (the system drops it when the
     * app is stopped or updated), with the right to write secure settings. Each put-back counts
     * as a revival.
     */
    public final void ensureGuardEnabled(Context context) {
        if (isListed(context)) {
            return;
        }
        if (!maySetSecure(context)) {
            Log.i("AerialGuard", "Home Guard is off and secure settings may not be written; leaving it off");
            return;
        }
        Log.i("AerialGuard", "Home Guard is off; putting it back");
        lastServicesWrite = SystemClock.elapsedRealtime();
        recordRevival(context);
        ContentResolver resolver = context.getContentResolver();
        new AccessibilityServiceToggle(this, resolver, serviceName(context), 0).run();
        Settings.Secure.putInt(resolver, "accessibility_enabled", 1);
    }

    /**
     * Checks that the list holds Home Guard once, at the end; otherwise it is rewritten that way on
     * the main thread.
     */
    public final void verifyServiceListed(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String name = serviceName(context);
        String list = Settings.Secure.getString(resolver, "enabled_accessibility_services");
        List<String> others = servicesExcluding(resolver, name);
        if (list != null && list.endsWith(name) && listSize(resolver) == others.size() + 1) {
            return;
        }
        if (maySetSecure(context)) {
            Log.i("AerialGuard", "Home Guard not listed once at the end; rewriting the list");
            new Handler(Looper.getMainLooper()).post(new AccessibilityServiceToggle(this, resolver, name, 1));
        }
    }

    /**
     * With guard_off_in_standby set, the guard leaves the services list when the screen goes off
     * (by itself where secure settings may not be written); boot and unlock put it back.
     */
    public final void onScreenOff(HomeGuardService service) {
        Log.i("AerialGuard", "screen off; switching Home Guard off for standby");
        if (maySetSecure(service)) {
            ContentResolver resolver = service.getContentResolver();
            Settings.Secure.putString(resolver, "enabled_accessibility_services",
                    String.join(":", servicesExcluding(resolver, serviceName(service))));
        } else if (Build.VERSION.SDK_INT >= 24) {
            service.disableSelf();
        }
    }
}
