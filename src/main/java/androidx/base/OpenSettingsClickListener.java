package androidx.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "去设置" of the camera-permission dialog: opens this app's page in the system settings.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity a;

    public OpenSettingsClickListener(Activity activity) {
        this.a = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", a.getPackageName(), null));
        a.startActivity(intent);
    }
}
