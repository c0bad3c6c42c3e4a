package androidx.base;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.AppgengxinActivity;

import java.util.List;

/** AppgengxinActivity's loaded app list: kept, sorted into all/system, and the all-apps list shown. */
public final class ob implements AppUtils.AppListCallback {
    public final AppgengxinActivity activity;

    public ob(AppgengxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(List<AppInfo> apps) {
        if (activity.isFinishing()) {
            return;
        }
        activity.installedApps = apps;
        activity.dataManager.c(apps);
        activity.appItems.clear();
        activity.appItems.addAll(activity.dataManager.a);
        activity.adapter.g(activity.appItems);
        if (activity.recyclerView.getAdapter() == null) {
            activity.recyclerView.setAdapter(activity.adapter);
        }
    }
}
