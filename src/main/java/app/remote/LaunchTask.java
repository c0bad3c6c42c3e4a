package app.remote;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talrora.app.MainActivity;

/**
 * A voice command's job on the main thread: kind 0 opens a page of the launcher, kind 1 (the
 * two-argument form) starts a system settings screen by its action, kind 2 shows a reply text.
 */
public final class LaunchTask implements Runnable {
    public final Context context;
    public final String value;
    public final int kind;

    public LaunchTask(Context context, String value, int kind) {
        this.context = context;
        this.value = value;
        this.kind = kind;
    }

    public LaunchTask(Context context, String action) {
        this(context, action, 1);
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0:
                    context.startActivity(new Intent(context, MainActivity.class)
                            .putExtra("page", value)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    return;
                case 1:
                    context.startActivity(new Intent(value).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                default:
                    AerialHud.post(context, "", value, true);
            }
        } catch (Throwable t) {
            Log.w("AerialAI", "launch " + value + ": " + t.getMessage());
        }
    }
}
