package androidx.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * Delayed view tasks, one per kind. Kind 3: lets the children of a container take focus again
 * after a page change blocked them.
 */
public final class IndexedViewRunnable implements Runnable {

    public final int kind;
    public final View view;

    public IndexedViewRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                if (view instanceof ViewGroup) {
                    ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                }
                break;
            default:
                break;
        }
    }
}
