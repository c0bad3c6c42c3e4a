package androidx.base;

import android.view.View;
import android.view.ViewGroup;

import com.jalrezo.home.ui.activity.QuanbushezhiActivity;

/**
 * Delayed tasks of a host screen, one per kind. Kind 2 (settings screen, after an embedded page
 * was loaded): lets the container's children take focus again and focuses the page's first
 * focusable view.
 */
public final class IndexedHostRunnable implements Runnable {

    public final int kind;
    public final Object host;
    public final View view;

    public IndexedHostRunnable(int kind, Object host, View view) {
        this.kind = kind;
        this.host = host;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                QuanbushezhiActivity activity = (QuanbushezhiActivity) host;
                if (activity.isFinishing() || !(view instanceof ViewGroup)) {
                    return;
                }
                ViewGroup container = (ViewGroup) view;
                container.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                View first = QuanbushezhiActivity.findFirstFocusable(container);
                if (first != null) {
                    first.requestFocus();
                }
                break;
            }
            default:
                break;
        }
    }
}
