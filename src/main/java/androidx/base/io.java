package androidx.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** Service start helper (ContextCompat style). */
public final class io {
    /** Starts the service as a foreground service on API 26+, as a plain service before. */
    public static void d(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
