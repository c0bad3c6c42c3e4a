package androidx.base;

import com.jalrezo.home.ui.activity.AIChatActivity;

/**
 * Main-thread work, one case per kind. Kind 1: AIChatActivity's repeated VPN/proxy check, every
 * 3 s while the screen lives. Kind 9: tells the FunASR server check's listener that it started.
 */
public final class ww implements Runnable {
    public static final long VPN_CHECK_MS = 3000L;

    public final int kind;
    public final Object owner;

    public ww(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                AIChatActivity activity = (AIChatActivity) owner;
                activity.enforceNoProxy();
                if (activity.uiHandler != null && activity.vpnCheckTask == this) {
                    activity.uiHandler.postDelayed(this, VPN_CHECK_MS);
                }
                break;
            }
            case 9: {
                k20 tester = (k20) owner;
                if (tester.b != null) {
                    tester.b.a();
                }
                break;
            }
            default:
                break;
        }
    }
}
