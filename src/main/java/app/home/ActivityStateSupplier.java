/*
 * Answers questions about a MainActivity, or triggers delayed work, picked by the action code: 0
 * posts a runnable after 150 ms, 1 and 2 report whether the view model is unlocked or shows the
 * ControlCenter overlay, and any other code returns J_2.f of the activity.
 */
package app.home;

import androidx.lifecycle.J_2;

import com.talrora.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityStateSupplier implements l3.a_2.ByInvoke {
    public final int action;
    public final MainActivity activity;

    public ActivityStateSupplier(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                // Unit comes back at once; the posted runnable runs on the main handler about 150
                // ms later.
                mainActivity.mainHandler.postDelayed(new LocalApkHttpServer(mainActivity, 2), 150);
                return Unit.INSTANCE;
            case 1:
                boolean dreamDisabled = MainActivity.dreamDisabled;
                return Boolean.valueOf(mainActivity.getViewModel().isUnlocked());
            case 2:
                boolean dreamFlag = MainActivity.dreamDisabled;
                return Boolean.valueOf(mainActivity.getViewModel().getOverlay() instanceof ControlCenter);
            default:
                return J_2.f(mainActivity);
        }
    }
}
