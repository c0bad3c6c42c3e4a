package androidx.base;

import android.view.View;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.MyAppActivity;

import java.util.List;

/** "置顶" of MyAppActivity's app menu: moves the app, shows and saves the new order. */
public final class oi0 implements View.OnClickListener {
    public final MyAppActivity activity;
    public final AppInfo app;
    public final int position;

    public oi0(MyAppActivity activity, AppInfo app, int position) {
        this.activity = activity;
        this.app = app;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        move(activity, app, position, 0);
    }

    /**
     * Moves {@code app} in MyAppActivity's app list: step 0 to the top, otherwise by {@code step} places
     * (-1 up, 1 down); shows and saves the new order and focuses the moved item. Also used by pi0 and qi0.
     */
    static void move(MyAppActivity activity, AppInfo app, int position, int step) {
        activity.dismissAppMenu();
        if (activity.appAdapter == null || activity.appAdapter.h == null) {
            return;
        }
        List<AppInfo> list = activity.appAdapter.h;
        int from = list.indexOf(app);
        if (from < 0) {
            from = position;
        }
        if (from < 0 || from >= list.size()) {
            return;
        }
        int to = step == 0 ? 0 : from + step;
        if (to < 0 || to >= list.size() || to == from) {
            return;
        }
        AppInfo moved = list.remove(from);
        list.add(to, moved);
        activity.appAdapter.notifyDataSetChanged();
        activity.saveAppPositions();
        if (activity.appRecyclerView != null) {
            final int target = to;
            activity.appRecyclerView.scrollToPosition(target);
            activity.appRecyclerView.post(() -> {
                View child = activity.appRecyclerView.getLayoutManager() != null
                        ? activity.appRecyclerView.getLayoutManager().findViewByPosition(target) : null;
                if (child != null) {
                    child.requestFocus();
                }
            });
        }
    }
}
