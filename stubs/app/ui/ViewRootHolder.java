// Stands for Compose for Android's AndroidComposeView as StartupTask's layout-bounds pass reads it: the attached
// Compose roots (S0), whether each shows layout bounds, and q = invalidate a root's views.
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import app.collection.ViewPool;

public final class ViewRootHolder {
    /** The Compose roots now attached; none until the screens' Compose views join. */
    public static final ViewPool S0 = new ViewPool();
    /** The class that holds the system property reader (android.os.SystemProperties). */
    public static Class<?> P0;

    private final View root;
    private boolean showLayoutBounds;

    public ViewRootHolder(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }

    public void setShowLayoutBounds(boolean show) {
        showLayoutBounds = show;
    }

    /** Invalidates the view and every view under it, so each draws again. */
    public static void q(View view) {
        view.invalidate();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) q(group.getChildAt(i));
        }
    }
}
