package androidx.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * HomeActivity's receiver for installed, removed and updated packages: the app lists shown on the
 * desktop are stale then, so it asks for the "my apps" preload to be rebuilt.
 */
public final class DesktopStyleController extends BroadcastReceiver {
    public final HomeActivity activity;

    public DesktopStyleController(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!Intent.ACTION_PACKAGE_ADDED.equals(action) && !Intent.ACTION_PACKAGE_REMOVED.equals(action)
                && !Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            return;
        }
        String pkg = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
        Log.d("HomeActivity", "系统应用变化: " + action + " " + pkg);
        Intent reload = new Intent("com.jalrezo.home.RELOAD_MYAPP_PRELOAD");
        reload.setPackage(activity.getPackageName());
        activity.sendBroadcast(reload);
    }
}
