package androidx.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.AppgengxinActivity;

/** AppgengxinActivity's action on an app: open it, uninstall it or show its system info. */
public final class jb implements as0.a {
    public final AppgengxinActivity activity;

    public jb(AppgengxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(as0 adapter, Object item, int position) {
        if (!(item instanceof AppInfo)) {
            return;
        }
        final AppInfo app = (AppInfo) item;
        final String pkg = app.getPackage_name();
        new AlertDialog.Builder(activity)
                .setTitle(app.getLabel())
                .setItems(new String[]{"打开", "卸载", "应用信息"}, (dialog, which) -> {
                    try {
                        if (which == 0) {
                            AppUtils.k(activity, pkg);
                        } else if (which == 1) {
                            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg));
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg));
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        Log.e("AppgengxinActivity", "应用操作失败: " + pkg, e);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
