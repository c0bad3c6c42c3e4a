package androidx.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.home.ui.activity.MyAppActivity;

/** MyAppActivity's first focus: the first app of the grid takes focus once it is laid out. */
public final class ni0 implements Runnable {
    public final MyAppActivity activity;
    public final int position;

    public ni0(MyAppActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDrawerOpen) {
            return;
        }
        a(activity.appRecyclerView, position);
    }

    /** Gives focus to the item at the position of the list (scrolling to it when needed). */
    public static boolean a(final RecyclerView list, final int position) {
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
            return false;
        }
        final int target = Math.max(0, Math.min(position, list.getAdapter().getItemCount() - 1));
        View child = list.getLayoutManager() != null ? list.getLayoutManager().findViewByPosition(target) : null;
        if (child != null) {
            return child.requestFocus();
        }
        list.scrollToPosition(target);
        list.post(() -> {
            View view = list.getLayoutManager() != null ? list.getLayoutManager().findViewByPosition(target) : null;
            if (view != null) {
                view.requestFocus();
            } else if (list.getChildCount() > 0) {
                list.getChildAt(0).requestFocus();
            }
        });
        return true;
    }
}
