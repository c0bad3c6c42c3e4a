package androidx.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.jalrezo.home.ui.activity.MyAppActivity;

import java.io.File;

/**
 * Worker tasks (R8 lambda group vl). Kind 1: MyAppActivity's one-key cleanup: background
 * processes of other apps are ended and this app's caches emptied; the result is shown on the main
 * thread.
 */
public final class vl implements Runnable {
    public final Object owner;
    public final boolean[] success;
    public final String[] message;
    public final int kind;

    public vl(Object owner, boolean[] success, String[] message, int kind) {
        this.owner = owner;
        this.success = success;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 1) {
            return;
        }
        final MyAppActivity activity = (MyAppActivity) owner;
        try {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            int killed = 0;
            if (am != null) {
                for (PackageInfo info : activity.getPackageManager().getInstalledPackages(0)) {
                    if (!info.packageName.equals(activity.getPackageName())) {
                        am.killBackgroundProcesses(info.packageName);
                        killed++;
                    }
                }
            }
            long freed = clear(activity.getCacheDir()) + clear(activity.getExternalCacheDir());
            message[0] = "已清理 " + killed + " 个后台进程，释放缓存 " + (freed / 1024) + "KB";
            Log.d("MyAppActivity", message[0]);
        } catch (Exception e) {
            success[0] = false;
            message[0] = e.getMessage();
            Log.e("MyAppActivity", "一键清理失败", e);
        }
        activity.runOnUiThread(() -> MyAppActivity.showCleanupResult(activity, success));
    }

    private static long clear(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    size += clear(file);
                }
                long length = file.length();
                if (file.delete()) {
                    size += length;
                }
            }
        }
        return size;
    }
}
