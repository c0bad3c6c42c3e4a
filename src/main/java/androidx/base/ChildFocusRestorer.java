package androidx.base;

import android.view.View;
import android.view.ViewGroup;

import com.talrora.app.R;
import com.jalrezo.home.ui.activity.QuanbushezhiActivity;

/**
 * Settings screen: after a page was reloaded, gives focus back to the view with the saved id in
 * the content area.
 */
public final class ChildFocusRestorer implements Runnable {

    public final QuanbushezhiActivity activity;
    public final int focusId;

    public ChildFocusRestorer(QuanbushezhiActivity activity, int focusId) {
        this.activity = activity;
        this.focusId = focusId;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        View container = activity.findViewById(R.id.content_container);
        if (!(container instanceof ViewGroup)) {
            return;
        }
        ((ViewGroup) container).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        View target = container.findViewById(focusId);
        if (target != null) {
            target.requestFocus();
        }
    }
}
