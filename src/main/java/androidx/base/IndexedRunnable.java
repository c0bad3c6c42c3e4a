package androidx.base;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.AppFilterCallback;
import com.jalrezo.home.ui.activity.MyAppActivity;

import java.util.ArrayList;

/**
 * UI tasks by kind. Kind 2: MyAppActivity shows the apps AppFilterCallback has filtered, with the
 * built-in functions first and the saved order restored.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public IndexedRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (kind != 2) {
            return;
        }
        MyAppActivity activity = ((AppFilterCallback) owner).activity;
        if (activity.isFinishing()) {
            activity.isLoading = false;
            return;
        }
        ArrayList<AppInfo> display = activity.prependBuiltInApps(activity.appList);
        activity.restoreAppPositions(display);
        if (activity.appAdapter == null) {
            activity.appAdapter = new ht(activity);
            activity.appRecyclerView.setAdapter(activity.appAdapter);
        }
        activity.appAdapter.setOnItemClickListener(new ki0(activity));
        activity.appAdapter.setOnItemLongClickListener(new li0(activity));
        activity.appAdapter.g(display);
        activity.isLoading = false;
        activity.showAppList();
    }
}
