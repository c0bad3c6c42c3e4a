package androidx.base;

import android.app.Activity;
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
 * Delayed home screen tasks (R8 lambda group t50). Kind 0: preloads the data of MyAppActivity
 * into {@link kj0} on a worker thread (the launchable apps, the init config and the current
 * wallpaper URL), so "my apps" opens without loading.
 */
public final class t50 implements Runnable {
    public final Object a;
    public final int b;

    public t50(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {
                final Context context = ((Activity) a).getApplicationContext();
                final kj0 preload = kj0.b();
                if (preload.d) {
                    Log.d("PreloadDataManager", "预加载数据已存在，跳过");
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<AppInfo> apps = loadApps(context);
                            synchronized (preload) {
                                preload.g = apps;
                                preload.h = AccountManager.getInitBean();
                                preload.i = WallpaperApiManager.getInstance().currentUrl;
                                preload.d = true;
                            }
                            Log.d("PreloadDataManager", "✓ 预加载完成，应用数: " + apps.size());
                        } catch (Exception e) {
                            Log.e("PreloadDataManager", "预加载失败", e);
                        }
                    }
                }).start();
                break;
            }
            default:
                break;
        }
    }

    private static List<AppInfo> loadApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = new ArrayList<>(pm.queryIntentActivities(intent, 0));
        Intent leanback = new Intent(Intent.ACTION_MAIN, null);
        leanback.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        infos.addAll(pm.queryIntentActivities(leanback, 0));
        List<AppInfo> apps = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (ResolveInfo info : infos) {
            String pkg = info.activityInfo.packageName;
            if (pkg.equals(context.getPackageName()) || !seen.add(pkg)) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.label = String.valueOf(info.loadLabel(pm));
            app.package_name = pkg;
            ApplicationInfo appInfo = info.activityInfo.applicationInfo;
            if (appInfo != null) {
                app.isSystem = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                app.uid = appInfo.uid;
            }
            app.reloadIcon(pm);
            apps.add(app);
        }
        return apps;
    }
}
