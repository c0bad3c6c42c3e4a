package app.home;

import com.talrora.app.MainActivity;

/** Work run on MainActivity's thread, by kind: 8 clears the home's overlays (Home pressed while Aerial is in front). */
public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActivityTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                activity.getViewModel().resetOverlay(true);
                return;
            default:
                return;
        }
    }
}
