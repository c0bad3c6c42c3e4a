package androidx.base;

import android.util.Log;

import com.jalrezo.home.ui.activity.AutoLoginRequestCallback;
import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Background work of HomeActivity's automatic login, one case per kind. Kind 1 logs in with a
 * saved account (or the device id) through the login centre {@link WallpaperApiManager}, which hands the reply on
 * to {@link AutoLoginRequestCallback} (a banned account there opens the ban screen).
 */
public final class AutoLoginTask implements Runnable {
    public final HomeActivity activity;
    public final String username;
    public final String password;
    public final int kind;

    public AutoLoginTask(HomeActivity activity, String username, String password, int kind) {
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                try {
                    WallpaperApiManager.getInstance().autoLogin(activity, username, password, new AutoLoginRequestCallback(activity, username, null));
                } catch (Exception e) {
                    Log.e("HomeActivity", "自动登录失败", e);
                }
                break;
            default:
                break;
        }
    }
}
