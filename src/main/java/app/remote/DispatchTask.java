package app.remote;

import android.content.Intent;
import android.util.Log;

/** Starts the activity found for a spoken app name (kind 0); falls back to the package's launch intent. */
public final class DispatchTask implements Runnable {
    public final VoiceCommandHandler handler;
    public final Intent intent;
    public final String packageName;
    public final int kind;

    public DispatchTask(VoiceCommandHandler handler, Intent intent, String packageName, int kind) {
        this.handler = handler;
        this.intent = intent;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            handler.context.startActivity(intent);
        } catch (Throwable e) {
            Intent launch = handler.context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch == null) {
                Log.w("AerialAI", "open " + packageName + ": " + e.getMessage());
                return;
            }
            handler.context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
