package androidx.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Countdown of the start-up app dialog: shows the seconds left once a second and then starts the
 * chosen app or in-app page. The dialog's cancel button (a50) sets bannedPageShown, which stops it.
 */
public final class CountdownTask implements Runnable {
    public static final int SECONDS = 5;

    public final HomeActivity activity;
    public final TextView countdownView;
    public final AlertDialog dialog;
    public final String clazz;
    public final String appName;
    public int remaining = SECONDS;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CountdownTask(HomeActivity activity, TextView countdownView, AlertDialog dialog, String clazz, String appName) {
        this.activity = activity;
        this.countdownView = countdownView;
        this.dialog = dialog;
        this.clazz = clazz;
        this.appName = appName;
    }

    @Override
    public void run() {
        if (activity.bannedPageShown || activity.isFinishing()) {
            return;
        }
        if (remaining > 0) {
            countdownView.setText(remaining + "秒后启动");
            remaining--;
            handler.postDelayed(this, 1000L);
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            Intent intent;
            if (clazz.startsWith("com.jalrezo.home.") || clazz.startsWith("com.function.")) {
                intent = new Intent();
                intent.setClassName(activity.getPackageName(), clazz);
            } else {
                intent = activity.getPackageManager().getLaunchIntentForPackage(clazz);
                if (intent == null) {
                    intent = activity.getPackageManager().getLeanbackLaunchIntentForPackage(clazz);
                }
            }
            if (intent == null) {
                Log.w("HomeActivity", "开机启动应用无法打开: " + clazz);
                return;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            Log.d("HomeActivity", "已启动开机启动应用: " + appName);
        } catch (Exception e) {
            Log.e("HomeActivity", "启动开机启动应用失败: " + appName, e);
        }
    }
}
