/*
 * Runs the failure follow-up for one install push: if its generation still equals
 * PushInstaller.jobCounter, it clears the pending state and the preferred install method. For
 * retryable configs it also marks the method hard-failed and increments updateCount. It then sets
 * the status message and shows a short toast.
 */
package app.installer;

import android.content.Context;
import android.widget.Toast;

/**
 * Only acts for a still-current installation: if another push has started
 * since [generation] was taken, it does nothing.
 */
public final class ShowToastTask implements Runnable {
    public final int generation;
    public final Context context;
    public final InstallMethod config;
    public final String packageKey;

    public ShowToastTask(int generation, Context context, InstallMethod config, String packageKey) {
        this.generation = generation;
        this.context = context;
        this.config = config;
        this.packageKey = packageKey;
    }

    @Override
    public final void run() {
        // A newer push has advanced the counter, so this stale task must not touch the shared
        // state.
        if (generation != PushInstaller.jobCounter.get()) {
            return;
        }
        PushInstaller.resetPending();
        InstallPrefs.clearPreferredMethod(context);
        if (PushInstaller.isRetryable(config)) {
            InstallPrefs.markHardFailed(context, config);
            PushInstaller.updateCount.setIntValue(PushInstaller.updateCount.getIntValue() + 1);
        }
        PushInstaller.setStatusMessage(packageKey);
        Toast.makeText(context, 2131493039, Toast.LENGTH_SHORT).show();
    }
}
