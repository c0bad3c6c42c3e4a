package app.installer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import functions.Callback;
import support.Failures;

/**
 * Receives PackageInstaller session results. The callback gets SilentOk on success and null on any
 * failure. The receiver unregisters itself only on a final verdict.
 */
public final class InstallStatusReceiver extends BroadcastReceiver {
    public final Callback callback;
    public final Context context;

    public InstallStatusReceiver(ApkInstaller apkInstaller, Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent confirmIntent;
        // A missing intent or status extra is read as 1, STATUS_FAILURE.
        int status = intent != null ? intent.getIntExtra("android.content.pm.extra.STATUS", 1) : 1;
        String stringExtra = intent != null ? intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE") : null;
        if (stringExtra == null) {
            stringExtra = "";
        }
        Log.d("ApkInstaller", "PackageInstaller status=" + status + " msg=" + stringExtra);
        // -1 is STATUS_PENDING_USER_ACTION. The confirm screen is launched and the receiver stays
        // registered for the final status.
        if (status == -1 && intent != null) {
            // The class-typed getParcelableExtra exists only from API 33.
            if (Build.VERSION.SDK_INT >= 33) {
                confirmIntent = intent.getParcelableExtra("android.intent.extra.INTENT", Intent.class);
            } else {
                confirmIntent = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
            }
            if (confirmIntent != null) {
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity when the context is not an
                // activity.
                confirmIntent.addFlags(268435456);
                Object launched;
                try {
                    this.context.startActivity(confirmIntent);
                    // As when ApkInstaller opens the system's installer: HomeGuardService reads it.
                    this.context.getSharedPreferences("system", 0).edit().putLong("installer_opened_at", System.currentTimeMillis()).apply();
                    launched = kotlin.Unit.INSTANCE;
                } catch (Throwable error) {
                    launched = Failures.createFailure(error);
                }
                Throwable launchError = launched instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) launched).exception : null;
                if (launchError != null) {
                    ApkInstaller.log(this.context, "session confirm launch failed: " + launchError);
                } else {
                    ApkInstaller.log(this.context, "session confirm UI shown (waiting for final verdict)");
                    return;
                }
            }
        }
        if (status == 0) {
            ApkInstaller.log(this.context, "session final: SUCCESS");
            // Unregistering can throw if the receiver is already unregistered. That is ignored, so
            // the callback still runs.
            try {
                this.context.unregisterReceiver(this);
            } catch (Throwable error) {
                Failures.createFailure(error);
            }
            Callback callback = this.callback;
            if (callback != null) {
                callback.invoke(InstallResult.SilentOk);
                return;
            }
            return;
        }
        // Any status other than -1 or 0, or a -1 whose confirm screen could not be shown, is a
        // failure and is kept in lastFailure.
        ApkInstaller.lastFailure = "PackageInstaller status=" + status + " msg=" + stringExtra;
        Log.w("ApkInstaller", ApkInstaller.lastFailure);
        ApkInstaller.log(this.context, "session final: FAILURE (status=" + status + " msg=" + stringExtra + ")");
        try {
            this.context.unregisterReceiver(this);
        } catch (Throwable error) {
            Failures.createFailure(error);
        }
        Callback failureCallback = this.callback;
        if (failureCallback != null) {
            failureCallback.invoke(null);
        }
    }
}
