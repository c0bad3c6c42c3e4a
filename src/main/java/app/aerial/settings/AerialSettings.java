/*
 * Holds the launcher's user settings as observable state values in static fields, shared across
 * the process. loadSettings reads them once from the "settings" shared preferences, and each
 * setter updates its state value and then writes the change back. loadSettings must run first
 * because it captures the application context that every setter uses to persist. A setter called
 * before it has already changed the in-memory value when it throws an uninitialized-property
 * error. Derived queries combine stored choices with device facts: the effects mode with the
 * low-RAM flag, and the PIN with an uptime-based unlock time. The screensaver delay can also
 * toggle the system screensaver.
 */
package app.aerial.settings;

import app.main.AppHelpers;
import app.main.AppScope;
import app.main.ComposeHelper;
import app.main.MutableStateValue;

import kotlin.collections.CollectionsKt;
import app.lookup.Lookups;
import app.ranges.BoundedRange;
import kotlin.text.Charsets;

import androidx.core.content.ContextCompat;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import app.aerial2.AerialPanel;
import app.media.VideoQuality;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.talrora.app.dream.AerialDream;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Pure static holder: INSTANCE is created in the static block, but every member reads and writes
 * the static fields directly.
 */
public final class AerialSettings {
    public static final AerialSettings INSTANCE;
    public static final MutableStateValue focusStyle;
    public static final MutableStateValue pinnedSources;
    public static final MutableStateValue bootSource;
    public static final MutableStateValue bootApp;
    public static final MutableStateValue oneRowHome;
    /**
     * Column count held as an int state; loadSettings and setHomeColumns only ever store a value
     * inside homeColumnRange's first..last bounds.
     */
    public static final AppScope homeColumns;
    /** The most tiles the home row shows (LauncherViewModel); 0 shows them all. */
    public static final AppScope maxTiles = new AppScope(0);
    public static final AppScope homeRowIndex;
    public static final MutableStateValue peekNextRow;
    public static final MutableStateValue uiSoundsKind;
    public static final MutableStateValue homePlate;
    public static final MutableStateValue clockRight;
    public static final MutableStateValue largeClock;
    public static final MutableStateValue wallpaperAlwaysMoves;
    public static final MutableStateValue showWeather;
    public static final MutableStateValue screensaverClock;
    public static final MutableStateValue showAllNames;
    public static final MutableStateValue showQuickBadges;
    public static final MutableStateValue backStartsScreensaver;
    public static final MutableStateValue pinEnabled;
    public static final MutableStateValue pinArrows;
    /**
     * Hex digest produced by hashPin, or null when no PIN is set; pinEnabled mirrors whether this
     * is non-null, and it is persisted under pin_hash.
     */
    public static String pinHash;
    /**
     * An elapsedRealtime timestamp in milliseconds; until the clock passes it, isPinRequired
     * reports false. setPin resets it to 0, and it is never written to preferences.
     */
    public static long pinLockedUntil;
    public static final MutableStateValue screensaverMinutes;
    public static final List homeColumnChoices;
    public static final List screensaverMinuteOptions;
    public static final MutableStateValue aerialQuality;
    public static final MutableStateValue effects;
    /**
     * Set from AerialPanel.isLowRamDevice at the end of loadSettings; until then it is false, so
     * the Auto effects mode counts as full effects.
     */
    public static boolean lowPowerDevice;
    public static final BoundedRange homeColumnRange;
    /**
     * Set at the start of loadSettings so only the first call reads preferences; later calls, even
     * with a different context, do nothing.
     */
    public static boolean initialized;
    /**
     * Application context kept for the life of the process; null until loadSettings runs, and
     * every setter throws while it is null.
     */
    public static Context appContext;

    static {
        INSTANCE = new AerialSettings();

        // Initial values that readers see until loadSettings replaces them with stored or fallback
        // values.
        focusStyle = ComposeHelper.stateOf(FocusMode.HighContrast);
        pinnedSources = ComposeHelper.stateOf(EmptySet.INSTANCE);
        bootSource = ComposeHelper.stateOf(null);
        bootApp = ComposeHelper.stateOf(null);
        oneRowHome = ComposeHelper.stateOf(true);
        homeColumns = new AppScope(5);
        homeRowIndex = new AppScope(0);
        peekNextRow = ComposeHelper.stateOf(true);
        uiSoundsKind = ComposeHelper.stateOf(PowerMode.Tv);
        homePlate = ComposeHelper.stateOf(true);
        clockRight = ComposeHelper.stateOf(false);
        largeClock = ComposeHelper.stateOf(false);
        wallpaperAlwaysMoves = ComposeHelper.stateOf(false);
        showWeather = ComposeHelper.stateOf(true);
        screensaverClock = ComposeHelper.stateOf(true);
        showAllNames = ComposeHelper.stateOf(false);
        showQuickBadges = ComposeHelper.stateOf(true);
        backStartsScreensaver = ComposeHelper.stateOf(true);
        pinEnabled = ComposeHelper.stateOf(false);
        pinArrows = ComposeHelper.stateOf(false);
        screensaverMinutes = ComposeHelper.stateOf(5);
        homeColumnChoices = CollectionsKt.listOf(new Integer[]{2, 5, 10, 20, 0});
        // The screensaver delays offered, in minutes; 0 is "never".
        screensaverMinuteOptions = CollectionsKt.listOf(new Integer[]{1, 5, 10, 15, 30, 0});
        aerialQuality = ComposeHelper.stateOf(VideoQuality.Auto);
        effects = ComposeHelper.stateOf(EffectsMode.Auto);
        // Bounds used through its first and last fields by loadSettings and setHomeColumns to
        // accept or reject a column count.
        homeColumnRange = new BoundedRange(4, 6, 1);
    }

    /**
     * Lite applies when effects is Lite, or when it is Auto and the device is low-RAM. For
     * example, Auto on a low-RAM device gives true, Auto elsewhere gives false, and any other mode
     * gives false. reducedMotion, shadowsDisabled and isBlurEnabled all derive from this one
     * answer.
     */
    public static boolean shouldUseLiteEffects() {
        boolean useLite = true;
        if (effects.getValue() != EffectsMode.Lite) {
            if (effects.getValue() != EffectsMode.Auto || !lowPowerDevice) {
                useLite = false;
            }
        }
        return useLite;
    }

    /** Lite effects also cut motion short (the tiles' tilt and wobble). */
    public static boolean reducedMotion() {
        return shouldUseLiteEffects();
    }

    /** Lite effects draw no shadows under focused tiles. */
    public static boolean shadowsDisabled() {
        return shouldUseLiteEffects();
    }

    /** The frosted layers blur only with full effects. */
    public static boolean isBlurEnabled() {
        return !shouldUseLiteEffects();
    }

    /**
     * Unboxes the state value directly, so the state must hold a non-null Boolean, as the static
     * block and loadSettings ensure.
     */
    public static boolean getWallpaperAlwaysMoves() {
        return ((Boolean) wallpaperAlwaysMoves.getValue()).booleanValue();
    }

    public static boolean getShowWeather() {
        return ((Boolean) showWeather.getValue()).booleanValue();
    }

    // Hex-encoded SHA-256 of the PIN behind a fixed prefix.
    public static String hashPin(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            Charset charset = Charsets.UTF_8;
            // The prefix is joined before UTF-8 encoding, so the result differs from a plain
            // SHA-256 of the PIN's characters, and a stored hash only matches input hashed through
            // this method.
            byte[] bytes = AppHelpers.concat("aerial:", str).getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = instance.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            StringBuilder builder = new StringBuilder();
            // %02x formats each Byte as its unsigned value in two lowercase hex digits: -1 becomes
            // ff and 10 becomes 0a. The 32-byte digest therefore always yields 64 characters.
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Throwable th) {
            // Any failure, such as the algorithm being unavailable, leaves unchanged and unchecked
            // through rethrow instead of being wrapped.
            throw rethrow(th);
        }
    }

    /**
     * Copies every stored setting into its state value, substituting defaults for missing or
     * unrecognised entries. It also records the context and the low-RAM flag, and only the first
     * call in a process does this work.
     */
    public static void loadSettings(Context context) {
        Object obj;
        if (!initialized) {
            initialized = true;
            // The application context is kept instead of the caller's, so the static field holds a
            // process-wide context rather than whatever component called first.
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            appContext = applicationContext;
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("settings", 0);
            focusStyle.setValue(Lookups.focusModeForKey(sharedPreferences.getString("focus_style", null)));
            // An absent set becomes the empty set; a present one is copied with toSet, so the
            // state does not share the set instance returned by the preferences.
            Set<String> stringSet = sharedPreferences.getStringSet("pinned_sources", null);
            if (stringSet != null) {
                pinnedSources.setValue(CollectionsKt.toSet((Iterable) stringSet));
            } else {
                pinnedSources.setValue(EmptySet.INSTANCE);
            }
            bootSource.setValue(sharedPreferences.getString("boot_source", null));
            bootApp.setValue(sharedPreferences.getString("boot_app", null));
            pinHash = sharedPreferences.getString("pin_hash", null);
            // Whether a PIN is enabled has no key of its own; it is derived from a hash being
            // stored.
            pinEnabled.setValue(Boolean.valueOf(pinHash != null));
            pinArrows.setValue(Boolean.valueOf(sharedPreferences.getBoolean("pin_arrows", false)));
            oneRowHome.setValue(Boolean.valueOf(sharedPreferences.getBoolean("one_row_home", true)));
            peekNextRow.setValue(Boolean.valueOf(sharedPreferences.getBoolean("peek_next_row", true)));
            int columns = sharedPreferences.getInt("home_columns", 5);
            // A stored column count outside the allowed range falls back to the default
            if (columns > homeColumnRange.last || homeColumnRange.first > columns) {
                columns = 5;
            }
            homeColumns.setIntValue(columns);
            clockRight.setValue(Boolean.valueOf(sharedPreferences.getBoolean("clock_right", false)));
            largeClock.setValue(Boolean.valueOf(sharedPreferences.getBoolean("large_clock", false)));
            homePlate.setValue(Boolean.valueOf(sharedPreferences.getBoolean("home_plate", true)));
            showAllNames.setValue(Boolean.valueOf(sharedPreferences.getBoolean("show_all_names", false)));
            showQuickBadges.setValue(Boolean.valueOf(sharedPreferences.getBoolean("show_quick_badges", true)));
            wallpaperAlwaysMoves.setValue(Boolean.valueOf(sharedPreferences.getBoolean("wallpaper_always_moves", false)));
            showWeather.setValue(Boolean.valueOf(sharedPreferences.getBoolean("show_weather", true)));
            screensaverClock.setValue(Boolean.valueOf(sharedPreferences.getBoolean("screensaver_clock", true)));
            String string = sharedPreferences.getString("ui_sounds_kind", null);
            // Linear search for the first PowerMode whose key equals the stored string; when the
            // key is missing, string is null and nothing matches.
            Iterator it = PowerMode.ALL.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((PowerMode) obj).key.equals(string)) {
                    break;
                }
            }
            PowerMode mode = (PowerMode) obj;
            if (mode == null) {
                // Fallback when no valid ui_sounds_kind is stored: the older ui_sounds flag
                // (default true) decides. If it is false, the result is Off. If it is true, the
                // system sound_effects_enabled setting (default 1) gives Tv when it is 1 and
                // Aerial for any other value.
                mode = sharedPreferences.getBoolean("ui_sounds", true) ? Settings.System.getInt(appContext.getContentResolver(), "sound_effects_enabled", 1) == 1 ? PowerMode.Tv : PowerMode.Aerial : PowerMode.Off;
            }
            uiSoundsKind.setValue(mode);
            backStartsScreensaver.setValue(Boolean.valueOf(sharedPreferences.getBoolean("back_starts_screensaver", true)));
            // Read as stored, with 5 when absent; the value is not checked against
            // screensaverMinuteOptions.
            screensaverMinutes.setValue(sharedPreferences.getInt("screensaver_minutes", 5));
            String string2 = sharedPreferences.getString("aerial_quality", null);
            // Same first-match key lookup; an unknown or missing quality key falls back to Auto.
            Iterator it2 = VideoQuality.ALL.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it2.next();
                if (((VideoQuality) obj).key.equals(string2)) {
                    break;
                }
            }
            VideoQuality videoQuality = (VideoQuality) obj;
            if (videoQuality == null) {
                videoQuality = VideoQuality.Auto;
            }
            aerialQuality.setValue(videoQuality);
            MutableStateValue mutableStateValue2 = effects;
            String string3 = sharedPreferences.getString("effects", null);
            // Same lookup for the effects mode, again falling back to Auto.
            Iterator it3 = EffectsMode.ALL.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it3.next();
                if (((EffectsMode) obj).key.equals(string3)) {
                    break;
                }
            }
            EffectsMode effectsMode = (EffectsMode) obj;
            if (effectsMode == null) {
                effectsMode = EffectsMode.Auto;
            }
            mutableStateValue2.setValue(effectsMode);
            // Computed last and on every first load, never persisted, so Auto effects track the
            // current device.
            lowPowerDevice = AerialPanel.isLowRamDevice(appContext);
        }
    }

    public static void setAerialQuality(VideoQuality videoQuality) {
        Intrinsics.checkNotNullParameter(videoQuality, "quality");
        // The state changes before the context check, so a call before loadSettings leaves the new
        // value in memory but throws without storing it.
        aerialQuality.setValue(videoQuality);
        Context context = appContext;
        if (context != null) {
            // apply() writes asynchronously, but the state value is already updated, so readers
            // see the new quality at once.
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putString("aerial_quality", videoQuality.key).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setBackStartsScreensaver(boolean z) {
        backStartsScreensaver.setValue(Boolean.valueOf(z));
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putBoolean("back_starts_screensaver", z).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setBootApp(String str) {
        // Choosing a boot app clears the boot source both in memory and in storage, so the two are
        // never left set together by this method.
        bootApp.setValue(str);
        bootSource.setValue(null);
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putString("boot_app", str).remove("boot_source").apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setClockRight(boolean z) {
        clockRight.setValue(Boolean.valueOf(z));
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putBoolean("clock_right", z).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setEffects(EffectsMode effectsMode) {
        Intrinsics.checkNotNullParameter(effectsMode, "choice");
        // Stored by key; reducedMotion, shadowsDisabled and isBlurEnabled pick up the new mode on
        // their next call.
        effects.setValue(effectsMode);
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putString("effects", effectsMode.key).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setFocusStyle(FocusMode focusMode) {
        Intrinsics.checkNotNullParameter(focusMode, "style");
        // Persisted as the mode's key, which loadSettings turns back into a mode through
        // Lookups.focusModeForKey.
        focusStyle.setValue(focusMode);
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putString("focus_style", focusMode.key).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setHomeColumns(int i) {
        // A value outside homeColumnRange is ignored: neither the state nor the stored value
        // changes, and no error is raised.
        if (i <= homeColumnRange.last && homeColumnRange.first <= i) {
            homeColumns.setIntValue(i);
            Context context = appContext;
            if (context != null) {
                AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putInt("home_columns", i).apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
        }
    }

    public static void setHomePlate(boolean z) {
        homePlate.setValue(Boolean.valueOf(z));
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putBoolean("home_plate", z).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setLargeClock(boolean z) {
        largeClock.setValue(Boolean.valueOf(z));
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putBoolean("large_clock", z).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setOneRowHome(boolean z) {
        oneRowHome.setValue(Boolean.valueOf(z));
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putBoolean("one_row_home", z).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setPeekNextRow(boolean z) {
        peekNextRow.setValue(Boolean.valueOf(z));
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putBoolean("peek_next_row", z).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setPin(String str, boolean z) {
        // A null argument clears the PIN; otherwise only the hash of the PIN is kept and stored,
        // never the PIN text.
        pinHash = str != null ? hashPin(str) : null;
        pinEnabled.setValue(Boolean.valueOf(pinHash != null));
        // Arrows are switched off whenever the PIN is cleared, whatever z is.
        pinArrows.setValue(Boolean.valueOf((str != null && z)));
        // Resetting the unlock time makes isPinRequired true at once for a newly set PIN.
        pinLockedUntil = 0;
        Context context = appContext;
        if (context != null) {
            // putString with a null hash removes pin_hash, which loadSettings later reads as no
            // PIN, so pinEnabled comes back false.
            SharedPreferences.Editor putBoolean = AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putString("pin_hash", pinHash).putBoolean("pin_arrows", ((Boolean) pinArrows.getValue()).booleanValue());
            putBoolean.apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    public static void setScreensaverClock(boolean z) {
        screensaverClock.setValue(Boolean.valueOf(z));
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putBoolean("screensaver_clock", z).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    // With the secure-settings permission, a delay of 0 ("never") switches the system screensaver
    // off when it is ours, and choosing a delay again switches it back on.
    public static void setScreensaverMinutes(int i) {
        Object obj;
        screensaverMinutes.setValue(Integer.valueOf(i));
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putInt("screensaver_minutes", i).apply();
            Context context2 = appContext;
            if (context2 != null) {
                boolean z = false;
                if (i == 0) {
                    z = true;
                }
                // Without WRITE_SECURE_SETTINGS granted, only the app's own stored delay changes.
                if (ContextCompat.checkSelfPermission(context2, "android.permission.WRITE_SECURE_SETTINGS") == 0) {
                    ContentResolver contentResolver = context2.getContentResolver();
                    // A separate "system" preferences file records whether this code switched the
                    // system screensaver off, so a later nonzero delay re-enables it only in that
                    // case.
                    SharedPreferences sharedPreferences = context2.getSharedPreferences("system", 0);
                    try {
                        if (z) {
                            String flattenToString = new ComponentName(context2, AerialDream.class).flattenToString();
                            Intrinsics.checkNotNullExpressionValue(flattenToString, "flattenToString(...)");
                            // Acts only when the system's screensaver component is this app's
                            // AerialDream and it is currently enabled; a missing flag counts as
                            // enabled. Otherwise the method returns with nothing changed.
                            if (Intrinsics.areEqual(Settings.Secure.getString(contentResolver, "screensaver_components"), flattenToString) && Settings.Secure.getInt(contentResolver, "screensaver_enabled", 1) != 0) {
                                Settings.Secure.putInt(contentResolver, "screensaver_enabled", 0);
                                sharedPreferences.edit().putBoolean("screensaver_switched_off", true).apply();
                                Log.i("AerialGuard", "screensaver set to never; switched the system's off");
                            } else {
                                return;
                            }
                        } else if (sharedPreferences.getBoolean("screensaver_switched_off", false)) {
                            Settings.Secure.putInt(contentResolver, "screensaver_enabled", 1);
                            sharedPreferences.edit().remove("screensaver_switched_off").apply();
                            Log.i("AerialGuard", "screensaver delay chosen; switched the system's back on");
                        }
                        obj = Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Errors from the secure-settings calls are captured as a failure value
                        // and logged, so the method itself does not throw for them.
                        obj = ResultKt.createFailure(th);
                    }
                    Throwable failure = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
                    if (failure != null) {
                        Log.w("AerialGuard", "could not change the system screensaver", failure);
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    public static void setShowAllNames(boolean z) {
        showAllNames.setValue(Boolean.valueOf(z));
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putBoolean("show_all_names", z).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setShowQuickBadges(boolean z) {
        showQuickBadges.setValue(Boolean.valueOf(z));
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putBoolean("show_quick_badges", z).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setShowWeather(boolean z) {
        showWeather.setValue(Boolean.valueOf(z));
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putBoolean("show_weather", z).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setUiSoundsKind(PowerMode powerMode) {
        Intrinsics.checkNotNullParameter(powerMode, "kind");
        uiSoundsKind.setValue(powerMode);
        Context context = appContext;
        if (context != null) {
            // Once ui_sounds_kind holds a valid key, loadSettings no longer falls back to the
            // older ui_sounds flag or the system sound setting.
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putString("ui_sounds_kind", powerMode.key).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static void setWallpaperAlwaysMoves(boolean z) {
        wallpaperAlwaysMoves.setValue(Boolean.valueOf(z));
        Context context = appContext;
        if (context != null) {
            AppHelpers.editPreferences(context, "settings", 0, "getSharedPreferences(...)").putBoolean("wallpaper_always_moves", z).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    public static String getBootApp() {
        return (String) bootApp.getValue();
    }

    public static String getBootSource() {
        return (String) bootSource.getValue();
    }

    public static boolean getClockRight() {
        return ((Boolean) clockRight.getValue()).booleanValue();
    }

    // A PIN is asked for only when one is set and the unlock time has passed.
    public static boolean isPinRequired() {
        // Example: with pinLockedUntil at 60000 ms of uptime, no PIN is asked until
        // elapsedRealtime exceeds 60000; after setPin sets it to 0, a PIN is asked straight away.
        return ((Boolean) pinEnabled.getValue()).booleanValue() && SystemClock.elapsedRealtime() > pinLockedUntil;
    }

    public static Set getPinnedSources() {
        // The empty set until loadSettings finds a stored one.
        return (Set) pinnedSources.getValue();
    }

    public static boolean getScreensaverClock() {
        return ((Boolean) screensaverClock.getValue()).booleanValue();
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves this method as-is without
     * callers declaring it. The RuntimeException return type only lets callers write throw
     * rethrow(th) so the compiler sees the path end; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
