/*
 * Broadcast receiver for MainActivity whose kind picks the reaction: 0 reloads the package list, 1
 * handles screen on and off, 2 re-runs activity initialization, and any other kind reads the
 * current volume state into the view model's displayState. Context and intent must be non-null.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.talrora.app.MainActivity;

import app.diagnostics.DisplayStatus;
import app.diagnostics.InputSourcesKt;
import app.main.ComposeHelperKt;
import kotlin.jvm.internal.Intrinsics;

public final class SystemEventReceiver extends BroadcastReceiver {
    public final int kind;
    public final MainActivity activity;

    public SystemEventReceiver(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        switch (kind) {
            case 0:
                boolean dreamDisabled = MainActivity.dreamDisabled;
                mainActivity.getViewModel().refreshPackages();
                return;
            case 1:
                String action = intent.getAction();
                // Every action other than SCREEN_OFF, including a missing one, schedules work on
                // the main handler 1500 ms later instead of saving timestamps.
                if (action == null || !Intrinsics.areEqual(action, "android.intent.action.SCREEN_OFF")) {
                    mainActivity.mainHandler.postDelayed(new LocalApkHttpServer(mainActivity, 12), 1500);
                    return;
                }
                // The timestamps go to the "system" preferences file.
                SharedPreferences.Editor edit = ComposeHelperKt.editPreferences(context, "system", 0, "getSharedPreferences(...)");
                edit.putLong("screen_off_elapsed", SystemClock.elapsedRealtime());
                // Wall-clock time minus elapsed realtime estimates the boot moment in epoch
                // milliseconds: now 1 000 000 and elapsed 400 000 store 600 000.
                edit.putLong("screen_off_boot", System.currentTimeMillis() - SystemClock.elapsedRealtime());
                // apply writes asynchronously, so onReceive returns without waiting on disk.
                edit.apply();
                return;
            case 2:
                boolean dreamFlag = MainActivity.dreamDisabled;
                mainActivity.initialize(null);
                return;
            default:
                boolean dreamState = MainActivity.dreamDisabled;
                LauncherViewModel viewModel = mainActivity.getViewModel();
                Context appContext = viewModel.getAppContext();
                boolean streamMuted = InputSourcesKt.streamMuted;
                DisplayStatus value = InputSourcesKt.getVolumeState(appContext);
                viewModel.displayState.setValue(value);
                return;
        }
    }
}
