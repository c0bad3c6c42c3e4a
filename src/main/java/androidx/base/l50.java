package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Delayed home screen work, one case per kind. Kind 0: after the wallpaper switch was requested,
 * tells the user it is done.
 */
public final class l50 implements Runnable {
    public final HomeActivity a;
    public final int b;

    public l50(HomeActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void run() {
        switch (b) {
            case 0:
                if (AccountManager.f(0) == 0) {
                    gn.b(a, "壁纸已切换");
                }
                a.speakText("壁纸已切换");
                break;
            default:
                break;
        }
    }
}
