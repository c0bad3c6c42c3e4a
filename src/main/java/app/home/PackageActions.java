/*
 * Opens a system screen for the package name passed to invoke: action 0 shows its app-details
 * settings page, and any other action starts the uninstall request. Both build a package URI from
 * the name, launch it through startIntentSafely, and return Unit.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;

import com.talrora.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PackageActions implements l3.c_2.ByInvoke {
    public final int action;
    public final MainActivity activity;

    public PackageActions(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        String str = (String) obj;
        switch (action) {
            case 0:
                boolean dreamDisabled = MainActivity.dreamDisabled;
                // A null package name throws here, before any intent is built.
                Intrinsics.checkNotNullParameter(str, "it");
                // For a name like com.example.app the URI is package:com.example.app, with no
                // fragment.
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", str, (String) null)).addFlags(268435456);
                Intrinsics.checkNotNullExpressionValue(settingsIntent, "addFlags(...)");
                mainActivity.startIntentSafely(settingsIntent);
                return unit;
            default:
                boolean dreamFlag = MainActivity.dreamDisabled;
                Intrinsics.checkNotNullParameter(str, "it");
                // Same URI shape as action 0, but with the delete action, so the system asks the
                // user to confirm removal.
                Intent deleteIntent = new Intent("android.intent.action.DELETE", Uri.fromParts("package", str, (String) null)).addFlags(268435456);
                Intrinsics.checkNotNullExpressionValue(deleteIntent, "addFlags(...)");
                mainActivity.startIntentSafely(deleteIntent);
                return unit;
        }
    }
}
