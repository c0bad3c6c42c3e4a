package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;

/** UI-thread work after an account ban was detected, one case per kind. Kind 1 shows the banned page. */
public final class BanNoticeTask implements Runnable {
    public final HomeActivity activity;
    public final int kind;

    public BanNoticeTask(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                activity.showBannedPage();
                break;
            default:
                break;
        }
    }
}
