/* The app's own static helpers that R8 merged into one class (an invented app.* name): the settings
   intent fix and the device's input-source profile. */
package app.fontcompat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.diagnostics.InputSourcesKt;
import app.diagnostics.SourceLabelConfig;
import app.profile.DeviceProfile;

public final class FontCompatBase {
    private FontCompatBase() {
    }

    /**
     * XGIMI's "Settings://…" pages are opened by its settings service: such an intent becomes that
     * service's intent (with the same flags) when the service is there; any other intent stays as it is.
     */
    public static Intent fixSettingsIntent(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null && "settings".equalsIgnoreCase(data.getScheme())) {
            Intent service = InputSourcesKt.createXgimiSettingsIntent(context, data.toString());
            if (service != null) {
                return service.addFlags(intent.getFlags());
            }
        }
        return intent;
    }

    /** This device's input-source settings (labels, hidden inputs, Xiaomi source ids). */
    public static SourceLabelConfig getProfile(Context context) {
        return DeviceProfile.get(context);
    }
}
