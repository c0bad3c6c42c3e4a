package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.QuanbushezhiActivity;

/**
 * Delayed tasks of a host screen, one per kind. Kind 2 (settings screen, after a page change):
 * when focus was lost with the old page or sits in the new page although the user is in the
 * sidebar, it goes back to the selected menu item.
 */
public final class IndexedHostTask implements Runnable {

    public final int kind;
    public final Object host;
    public final View view;

    public IndexedHostTask(int kind, Object host, View view) {
        this.kind = kind;
        this.host = host;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                QuanbushezhiActivity activity = (QuanbushezhiActivity) host;
                if (activity.isFinishing() || activity.isContentFocused || activity.selectedMenuId == -1) {
                    return;
                }
                View focus = activity.getCurrentFocus();
                if (focus == null || GlobalFocusListener.isInside(focus, view)) {
                    View menu = activity.findViewById(activity.selectedMenuId);
                    if (menu != null) {
                        menu.requestFocus();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
