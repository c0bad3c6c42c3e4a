// The app's small static helpers that R8 merged into one class: isLowRamDevice asks ActivityManager; isBacklightAdjustable and readBacklight: a Xiaomi TV panel;
// roundFloat/roundToInt = roundToInt, pack = two floats in a long (Offset, Velocity), formatFileSize = a byte count for people,
// directorySize/cacheDirectorySize/trackedFiles = what the storage card adds up (CacheSizeLoader kind 6),
// withDismissClick/dismissOnClick = a scrim whose tap dismisses, withSwipeInput = a panel that keeps its pointer input (o3.a_2Modifiers),
// ClickableCard/focusableCard = the focusable card (GlassCard.kt), MainPage…BacklightPage = the control center's pages (SettingsPages.kt), toCornerRadii = a RoundRect with one corner radius, isSelectKey = the remote's OK keys (centre, Enter, keypad Enter), playSound = a UI sound effect (activeSound/defaultSound: the set, the system's), playSelectSound = the select click, unless the UI sounds setting is off (the system's key click: the app's own sound set is not here; getSoundPool gives the set, the system's).
package app.aerial2;

import android.app.ActivityManager;
import android.content.Context;

public final class AerialPanel {
    private AerialPanel() {
    }

    /** The app's focusable card (app/aerial2/GlassCard.kt), in the order and with the defaults its callers' bits follow. */
    public static void ClickableCard(Object onClick, Object modifier, boolean enabled,
            androidx.compose.ui.focus.FocusRequester focusRequester, float focusedScale, Object onFocusChange, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.aerial2.GlassCard.ClickableCard((kotlin.jvm.functions.Function0) onClick, n.H_2.modifier(modifier), enabled,
                focusRequester, focusedScale, (kotlin.jvm.functions.Function1) onFocusChange,
                (kotlin.jvm.functions.Function4) content, composer, changed, defaults);
    }

    public static void focusableCard(Object onClick, Object modifier, boolean enabled,
            androidx.compose.ui.focus.FocusRequester focusRequester, float focusedScale, Object onFocusChange, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ClickableCard(onClick, modifier, enabled, focusRequester, focusedScale, onFocusChange, content, composer, changed,
                defaults);
    }

    /** The control center (app/settings/SettingsPanel.kt); OfferBannerContent is its restart block. */
    public static void OfferPanel(boolean visible, app.home.Screen page, app.home.LauncherViewModel vm,
            java.time.LocalDateTime now, Object onOpen, Object onClose, boolean shelfPanelShown,
            androidx.compose.runtime.Composer composer, int changed) {
        app.settings.SettingsPanelKt.SettingsPanel(visible, page, vm, now, (kotlin.jvm.functions.Function1) onOpen,
                (kotlin.jvm.functions.Function0) onClose, shelfPanelShown, composer, changed);
    }

    /** The control center's pages (app/aerial2/SettingsPages.kt), one per Screen (ModeContent). */
    public static void MainPage(app.home.LauncherViewModel vm, java.time.LocalDateTime now, boolean active, Object callback,
            androidx.compose.runtime.Composer composer, int changed) {
        app.aerial2.SettingsPages.MainPage(vm, now, active, (kotlin.jvm.functions.Function1) callback, composer, changed);
    }

    public static void InputSourcePage(app.home.LauncherViewModel vm, boolean active, Object callback,
            androidx.compose.runtime.Composer composer, int changed) {
        app.aerial2.SettingsPages.InputSourcePage(vm, active, (kotlin.jvm.functions.Function1) callback, composer, changed);
    }

    public static void DisplaySettingsPage(app.home.LauncherViewModel vm, boolean active,
            androidx.compose.runtime.Composer composer, int changed) {
        app.aerial2.SettingsPages.DisplaySettingsPage(vm, active, composer, changed);
    }

    public static void AboutPage(app.home.LauncherViewModel vm, boolean active, androidx.compose.runtime.Composer composer,
            int changed) {
        app.aerial2.SettingsPages.AboutPage(vm, active, composer, changed);
    }

    public static void DownloadPage(app.home.LauncherViewModel vm, boolean active, androidx.compose.runtime.Composer composer,
            int changed) {
        app.aerial2.SettingsPages.DownloadPage(vm, active, composer, changed);
    }

    public static void SystemSettingsPage(app.home.LauncherViewModel vm, boolean active, Object callback,
            androidx.compose.runtime.Composer composer, int changed) {
        app.aerial2.SettingsPages.SystemSettingsPage(vm, active, (kotlin.jvm.functions.Function1) callback, composer, changed);
    }

    public static void BacklightPage(app.home.LauncherViewModel vm, boolean active, androidx.compose.runtime.Composer composer,
            int changed) {
        app.aerial2.SettingsPages.BacklightPage(vm, active, composer, changed);
    }

    public static boolean isLowRamDevice(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }

    /** A Xiaomi TV's panel backlight: its settings app takes the backlight popup broadcast. */
    public static boolean isBacklightAdjustable(Context context) {
        android.content.Intent popup = new android.content.Intent("com.xiaomi.mitv.settings.BACKLIGHT_POPUP")
                .setComponent(new android.content.ComponentName("com.xiaomi.mitv.settings", "com.xiaomi.mitv.settings.SettingsBroadcastReceiver"));
        return !context.getPackageManager().queryBroadcastReceivers(popup, 0).isEmpty();
    }

    /** The panel's backlight in percent; the panel's own interface is not in this build, so it is not read (null). */
    public static Integer readBacklight(Context context) {
        return null;
    }

    public static int roundFloat(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static long pack(float first, float second) {
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
    }

    /** Bytes in B, KB, MB or GB (powers of 1024), one decimal above bytes: 1536 gives "1.5 KB". */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.US, "%.1f %s", value, units[unit]);
    }

    /** The bytes the files under a folder hold (the folder may be missing: 0). */
    public static long directorySize(java.io.File dir) {
        java.io.File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return dir != null && dir.isFile() ? dir.length() : 0L;
        }
        long total = 0L;
        for (java.io.File file : files) {
            total += file.isDirectory() ? directorySize(file) : file.length();
        }
        return total;
    }

    /** A cache folder's bytes: the same walk (no caller shows it counting otherwise). */
    public static long cacheDirectorySize(java.io.File dir) {
        return directorySize(dir);
    }

    /** Files the storage card counts one by one: nothing in the source adds one, so none. */
    public static java.util.List<java.io.File> trackedFiles() {
        return java.util.Collections.emptyList();
    }

    /** Compile-only: named by CacheSizeLoader kind 5 (StateLoader's case 0), which nothing builds; no caller shows what it measures. */
    public static long measureUsage(Context context) {
        throw new IllegalStateException("CacheSizeLoader kind 5");
    }

    @SuppressWarnings("unchecked")
    public static M.m_2 withDismissClick(Object modifier, Object onDismiss) {
        return M.m_2.of(o3.a_2Modifiers.dismissOnTap(M.m_2.real(modifier), (kotlin.jvm.functions.Function0<Object>) onDismiss));
    }

    public static M.m_2 dismissOnClick(Object modifier, Object onDismiss) {
        return withDismissClick(modifier, onDismiss);
    }

    public static M.m_2 withSwipeInput(Object modifier) {
        return M.m_2.of(o3.a_2Modifiers.keepPointerInput(M.m_2.real(modifier)));
    }

    /** The sound set the focus's sounds come from: the system's (null), as the app's own set is not in the source. */
    public static Object defaultSound;
    public static Object activeSound;

    /** The app's own sound set, loaded when the UI sounds setting picks it: not in the source, so the system's (null). */
    public static Object getSoundPool() {
        return activeSound;
    }

    /** A UI sound: the system's sound effect (9 = FX_KEYPRESS_INVALID, the bump at an edge), unless the UI sounds setting is off. */
    public static void playSound(int effect, app.sound.SoundKind kind) {
        if (app.aerial.settings.AerialSettings.uiSoundsKind.getValue() != app.aerial.settings.PowerMode.Off) {
            Context context = app.aerial.settings.AerialSettings.appContext;
            ((android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(effect);
        }
    }

    public static void playSelectSound() {
        if (app.aerial.settings.AerialSettings.uiSoundsKind.getValue() != app.aerial.settings.PowerMode.Off) {
            Context context = app.aerial.settings.AerialSettings.appContext;
            ((android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                    .playSoundEffect(android.media.AudioManager.FX_KEY_CLICK);
        }
    }

    public static androidx.compose.ui.geometry.RoundRect toCornerRadii(float left, float top, float right, float bottom,
            long cornerRadius) {
        return A.k_2Draw.roundRect(left, top, right, bottom, cornerRadius);
    }

    public static boolean isSelectKey(android.view.KeyEvent event) {
        int code = event.getKeyCode();
        return code == android.view.KeyEvent.KEYCODE_DPAD_CENTER || code == android.view.KeyEvent.KEYCODE_ENTER
                || code == android.view.KeyEvent.KEYCODE_NUMPAD_ENTER;
    }

    /**
     * Compile-only: the Xiaomi panel's backlight write from one level to another (SettingsActionHandler kind 7, which
     * nothing builds; the panel's own interface is not in this build, as readBacklight says).
     */
    public static void setBacklight(Context context, int from, int to) {
        throw new UnsupportedOperationException("compile-only: SettingsActionHandler kind 7");
    }
}
