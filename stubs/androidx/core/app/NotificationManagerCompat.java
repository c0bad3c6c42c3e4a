// Stands in for androidx.core.app.NotificationManagerCompat: getEnabledListenerPackages reads the
// packages of the enabled notification listeners from the secure setting the system keeps them in.
package androidx.core.app;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import java.util.HashSet;
import java.util.Set;

public final class NotificationManagerCompat {
    private NotificationManagerCompat() {
    }

    public static Set<String> getEnabledListenerPackages(Context context) {
        Set<String> packages = new HashSet<>();
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (listeners != null) {
            for (String flat : listeners.split(":")) {
                ComponentName component = ComponentName.unflattenFromString(flat);
                if (component != null) {
                    packages.add(component.getPackageName());
                }
            }
        }
        return packages;
    }
}
