package app.common;

import android.content.Intent;
import android.net.Uri;

import app.remote.VoiceCommandHandler;

/** Main-thread job of the voice commands; kind 4 asks the system to uninstall a package (the user confirms on the TV). */
public final class ActionRunnable implements Runnable {
    public final VoiceCommandHandler handler;
    public final int kind;
    public final String packageName;

    public ActionRunnable(VoiceCommandHandler handler, int kind, String packageName) {
        this.handler = handler;
        this.kind = kind;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
            default:
                handler.context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
