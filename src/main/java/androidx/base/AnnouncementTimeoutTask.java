package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Delayed work of HomeActivity.scheduleAnnouncementTimeout, one case per kind. Kind 0: the
 * announcement's time is up, so the top bar's announcement is hidden.
 */
public final class AnnouncementTimeoutTask implements Runnable {
    public final int kind;
    public final HomeActivity activity;

    public AnnouncementTimeoutTask(int kind, HomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.announcementTimeoutTask = null;
                DialogHelper helper = activity.dialogHelper;
                if (helper != null && helper.announcementView != null) {
                    helper.announcementView.setVisibility(View.GONE);
                    if (helper.announcementContainer != null) {
                        helper.announcementContainer.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
