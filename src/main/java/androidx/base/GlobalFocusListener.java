package androidx.base;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.talrora.app.R;
import com.jalrezo.home.ui.activity.QuanbushezhiActivity;

/**
 * Settings screen: follows focus across the window. Focus entering the sidebar expands it (texts
 * shown, selected icon tinted); focus entering the content area collapses it to its icons.
 */
public final class GlobalFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final QuanbushezhiActivity activity;

    public GlobalFocusListener(QuanbushezhiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (newFocus == null) {
            return;
        }
        if (isInside(newFocus, activity.sidebarContainer)) {
            activity.isContentFocused = false;
            if (!activity.isSidebarExpanded) {
                activity.isSidebarExpanded = true;
                activity.animateSidebarWidth(activity.collapsedWidth, activity.expandedWidth);
                activity.setSidebarExpanded(true);
                activity.updateIconTints(true);
            }
        } else if (isInside(newFocus, activity.findViewById(R.id.content_container))) {
            activity.isContentFocused = true;
            if (activity.isSidebarExpanded) {
                activity.isSidebarExpanded = false;
                activity.animateSidebarWidth(activity.expandedWidth, activity.collapsedWidth);
                activity.setSidebarExpanded(false);
                activity.updateIconTints(false);
            }
        }
    }

    /** Whether view is ancestor or one of its descendants. */
    public static boolean isInside(View view, View ancestor) {
        if (ancestor == null) {
            return false;
        }
        if (view == ancestor) {
            return true;
        }
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent == ancestor) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
