package androidx.base;

import android.view.View;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.MyAppActivity;

import java.util.List;

/** "上移" of MyAppActivity's app menu: moves the app, shows and saves the new order. */
public final class pi0 implements View.OnClickListener {
    public final MyAppActivity activity;
    public final AppInfo app;
    public final int position;

    public pi0(MyAppActivity activity, AppInfo app, int position) {
        this.activity = activity;
        this.app = app;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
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
        int to = STEP == 0 ? 0 : from + STEP;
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

    private static final int STEP = -1;
}
