package androidx.base;

import android.view.View;
import android.widget.Toast;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Home screen UI tasks (R8 lambda group v50), one case per kind. Kind 0, the delayed work of
 * HomeActivity.scheduleAnnouncementTimeout: the announcement's time is up, so the top bar's
 * announcement is hidden. Kind 1: the search configuration loaded without any source; the user
 * is told that search will not work.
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
            case 1:
                if (activity.isFinishing()) {
                    return;
                }
                Toast.makeText(activity, "没有加载到任何数据源，搜索功能暂不可用", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
