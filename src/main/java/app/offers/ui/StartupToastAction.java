/*
 * Runs one of three update-related actions chosen by caseId, each only when changed is false. Case
 * 0 and case 1 call AppUpdater.suppressChecksThisLaunch with false and true respectively. Any
 * other caseId may start an update-check task and then shows a toast.
 */
package app.offers.ui;

import android.content.Context;
import android.widget.Toast;

import app.home.SuspendTask;
import app.update.AppUpdater;
import app.update.Downloading;

import w3.J_2;

public final class StartupToastAction implements l3.a_2 {
    public final int caseId;
    public final boolean changed;
    public final Context context;

    public StartupToastAction(int caseId, Context context, boolean changed) {
        this.caseId = caseId;
        this.changed = changed;
        this.context = context;
    }

    @Override
    public final Object b() {
        int caseId = this.caseId;
        kotlin.Unit unit = W2.o_2.a;
        Context context = this.context;
        boolean changed = this.changed;
        switch (caseId) {
            case 0:
                // When changed is true, every case returns unit without any side effect.
                if (!changed) {
                    String tag = AppUpdater.TAG;
                    m3.i_2.e(context, "context");
                    AppUpdater.suppressChecksThisLaunch(context, false);
                }
                return unit;
            case 1:
                if (!changed) {
                    String tag = AppUpdater.TAG;
                    m3.i_2.e(context, "context");
                    AppUpdater.suppressChecksThisLaunch(context, true);
                }
                return unit;
            default:
                if (!changed) {
                    String tag = AppUpdater.TAG;
                    m3.i_2.e(context, "context");
                    // The task starts only when checks are enabled and the updater state is not
                    // Downloading, so a request made during a download does not launch another
                    // task.
                    if (AppUpdater.checksEnabled && !(AppUpdater.getState() instanceof Downloading)) {
                        // The application context is given to the launched task instead of the
                        // caller's context.
                        Context applicationContext = context.getApplicationContext();
                        w3.B_2.q(AppUpdater.scope, J_2.b, new SuspendTask(applicationContext, null, 5), 2);
                    }
                    // The toast is shown even when the task was not launched. 0 is
                    // Toast.LENGTH_SHORT.
                    Toast.makeText(context, context.getString(2131492908), 0).show();
                }
                return unit;
        }
    }
}
