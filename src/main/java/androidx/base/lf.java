package androidx.base;

import com.jalrezo.home.base.BaseActivity;

/** BaseActivity's periodic VPN check: checks, and while the app lives, checks again later. */
public final class lf implements Runnable {
    /** Time between two checks. */
    public static final long INTERVAL_MS = 10_000L;

    public final BaseActivity activity;

    public lf(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.checkVpnAndKill() && activity.vpnHandler != null) {
            activity.vpnHandler.postDelayed(this, INTERVAL_MS);
        }
    }
}
