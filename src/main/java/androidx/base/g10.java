package androidx.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.jalrezo.home.service.FloatingButtonService;
import com.orhanobut.hawk.Hawk;

/**
 * Floating button helper: the overlay permission, the user's setting and the state of
 * {@link FloatingButtonService}.
 */
public final class g10 {

    /** True when the app may draw over other apps. */
    public static boolean a(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /** The user's setting; the button is on unless switched off. */
    public static boolean b() {
        return Hawk.get("floating_button_enabled", true);
    }

    /** True while the service shows the button. */
    public static boolean c(Context context) {
        return FloatingButtonService.a;
    }

    /** Starts the service that shows the button. */
    public static void e(Context context) {
        context.startService(new Intent(context, FloatingButtonService.class));
    }
}
