package androidx.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Receives com.jalrezo.home.RELOAD_MYAPP_PRELOAD: after BaseHomeActivity has dropped the preloaded
 * app data, the home screen's content area is rebuilt so it shows the new list.
 */
public final class MyAppReloadReceiver extends BroadcastReceiver {
    public final HomeActivity activity;

    public MyAppReloadReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.jalrezo.home.RELOAD_MYAPP_PRELOAD".equals(intent.getAction())) {
            return;
        }
        Log.d("HomeActivity", "收到'我的应用'预加载刷新广播，刷新内容区域");
        activity.switchContentFragment();
    }
}
