package tasks;

import android.content.Intent;
import android.util.Log;

import java.io.File;

import app.installer.ApkInstaller;
import audio.ReleaseCallback;
import streams.Flow;
import app.remote.RemoteServer;
import com.talrora.app.MainActivity;

/**
 * Jobs the remote server hands on: kind 6 opens a page of the launcher (on the main thread), kind 7
 * installs an uploaded APK (on its own thread). Kind 23 tells an audio sink's listener (owner) that
 * the track with the settings in value has been released (app.installer.ActionRunnable posts it).
 */
public final class BootReceiverRestore implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public BootReceiverRestore(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        if (kind == 23) {
            ((Flow) owner).onAudioTrackReleased((ReleaseCallback) value);
            return;
        }
        RemoteServer server = (RemoteServer) owner;
        switch (kind) {
            case 6:
                // The launcher's home comes to the front with the page to open.
                server.context.startActivity(new Intent(server.context, MainActivity.class)
                        .putExtra("page", (String) value)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                return;
            default:
                File apk = (File) value;
                try {
                    Object result = ApkInstaller.instance.installAuto(server.context, apk);
                    Log.i("AERIAL_REMOTE", "apk install " + apk.getName() + ": " + result);
                } catch (Throwable t) {
                    Log.e("AERIAL_REMOTE", "apk install failed: " + t.getMessage());
                }
        }
    }
}
