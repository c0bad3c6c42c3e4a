package androidx.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.ZhidaActivity;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * AppSelectionController (R8 name gb): the apps bound to the shortcut slots of ZhidaActivity
 * (slot 10 the boot shortcut, 11..20 the digit keys 1..9 and 0). A binding is the package name
 * kept in Hawk under {@link #KEY_PREFIX} + slot.
 */
public final class gb {

    /** Picks an app for a slot. */
    public interface a {
        void a(AppInfo app);
    }

    public static final String KEY_PREFIX = "zhida_app_";

    public final ZhidaActivity a;
    /** The function switches of the vendor config. */
    public v21 b;

    public gb(ZhidaActivity activity) {
        this.a = activity;
        this.b = v21.a();
    }

    /** Clears the slot. */
    public static void b(int slot) {
        Hawk.delete(KEY_PREFIX + slot);
        Log.d("AppSelectionController", "已清除按键" + slot + "的直达应用");
    }

    /** True when an app is bound to the slot. */
    public static boolean g(int slot) {
        return AppUtils.isNotEmpty(Hawk.get(KEY_PREFIX + slot, ""));
    }

    /** Binds the package to the slot. */
    public static void h(int slot, String packageName) {
        Hawk.put(KEY_PREFIX + slot, packageName);
    }

    /** Re-reads the function switches. */
    public final void k() {
        b = v21.a();
    }

    /**
     * The app bound to the slot, null when none is. When the app is no longer installed the
     * result has no icon.
     */
    public final AppInfo j(int slot) {
        String pkg = Hawk.get(KEY_PREFIX + slot, "");
        if (!AppUtils.isNotEmpty(pkg)) {
            return null;
        }
        AppInfo info = new AppInfo();
        info.setPackage_name(pkg);
        PackageManager pm = a.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
            info.setLabel(String.valueOf(ai.loadLabel(pm)));
            info.setIcon(ai.loadIcon(pm));
            info.setSystem((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
            info.setUid(ai.uid);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("AppSelectionController", "直达应用未安装: " + pkg);
        }
        return info;
    }

    /** Starts the app bound to the slot; false when none is or it cannot start. */
    public final boolean i(int slot) {
        String pkg = Hawk.get(KEY_PREFIX + slot, "");
        if (!AppUtils.isNotEmpty(pkg)) {
            return false;
        }
        Intent intent = a.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            Toast.makeText(a, "应用未安装或无法启动", Toast.LENGTH_SHORT).show();
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            a.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e("AppSelectionController", "启动直达应用失败: " + pkg, e);
            return false;
        }
    }

    /** Lists the launchable apps; the chosen one goes to the callback. */
    public final void o(final a callback) {
        AppUtils.l(a, apps -> showChooser(apps, callback));
    }

    private void showChooser(final List<AppInfo> apps, final a callback) {
        if (a.isFinishing()) {
            return;
        }
        if (apps == null || apps.isEmpty()) {
            Toast.makeText(a, "没有可选择的应用", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] labels = new String[apps.size()];
        for (int k = 0; k < apps.size(); k++) {
            labels[k] = apps.get(k).getLabel();
        }
        new AlertDialog.Builder(a)
                .setTitle("选择应用")
                .setItems(labels, (dialog, which) -> callback.a(apps.get(which)))
                .setNegativeButton("取消", null)
                .show();
    }

    /** Long press on a slot: offers to clear it; the task runs after clearing. */
    public final void p(final Runnable done, String name, final int slot) {
        if (!g(slot)) {
            Toast.makeText(a, name + "未设置应用", Toast.LENGTH_SHORT).show();
            return;
        }
        AppInfo app = j(slot);
        String label = app != null && AppUtils.isNotEmpty(app.getLabel()) ? app.getLabel() : app != null ? app.getPackage_name() : "";
        new AlertDialog.Builder(a)
                .setTitle(name)
                .setMessage("当前应用: " + label + "\n是否清除该按键的直达设置？")
                .setPositiveButton("清除", (dialog, which) -> {
                    b(slot);
                    if (done != null) {
                        done.run();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
