package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;

/** Half a second after a brightness change by voice, the new level is spoken. */
public final class q50 implements Runnable {
    public final HomeActivity a;
    public final int b;

    public q50(HomeActivity activity, int percent) {
        this.a = activity;
        this.b = percent;
    }

    @Override
    public final void run() {
        a.speakText("亮度已调整为百分之" + b);
    }
}
