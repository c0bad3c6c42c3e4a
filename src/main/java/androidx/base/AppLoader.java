package androidx.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.jalrezo.home.bean.AppInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the launchable apps from the package manager (label, package, icon), on the calling
 * thread: the user's apps, or the system's.
 */
public final class AppLoader {

    /** Gets the loaded apps. */
    public interface OnAppsLoadedListener {
        void onAppsLoaded(ArrayList arrayList);
    }

    /** Loads the user's (non-system) launchable apps and hands them to the listener. */
    public static void loadUserApps(Context context, OnAppsLoadedListener listener) {
        listener.onAppsLoaded(load(context, false));
    }

    /** The launchable apps, system ones when {@code system} is set, otherwise the others. */
    public static ArrayList<AppInfo> load(Context context, boolean system) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Set<String> seen = new HashSet<>();
        try {
            Intent main = new Intent(Intent.ACTION_MAIN);
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> infos = new ArrayList<>(pm.queryIntentActivities(main, 0));
            Intent leanback = new Intent(Intent.ACTION_MAIN);
            leanback.addCategory("android.intent.category.LEANBACK_LAUNCHER");
            infos.addAll(pm.queryIntentActivities(leanback, 0));
            for (ResolveInfo info : infos) {
                if (info.activityInfo == null) {
                    continue;
                }
                String pkg = info.activityInfo.packageName;
                if (pkg.equals(context.getPackageName()) || !seen.add(pkg)) {
                    continue;
                }
                ApplicationInfo ai = info.activityInfo.applicationInfo;
                boolean isSystem = ai != null && (ai.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
                if (isSystem != system) {
                    continue;
                }
                AppInfo app = new AppInfo();
                app.setPackage_name(pkg);
                app.setLabel(String.valueOf(info.loadLabel(pm)));
                app.setIcon(info.loadIcon(pm));
                app.setSystem(isSystem);
                if (ai != null) {
                    app.setUid(ai.uid);
                }
                apps.add(app);
            }
        } catch (Exception e) {
            Log.e("AppLoader", "加载应用列表失败", e);
        }
        return apps;
    }
}
