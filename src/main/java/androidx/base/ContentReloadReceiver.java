package androidx.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/** Receives com.jalrezo.home.RELOAD_CONTENT_FRAGMENT and rebuilds the home screen's content area. */
public final class ContentReloadReceiver extends BroadcastReceiver {
    public final HomeActivity activity;

    public ContentReloadReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.jalrezo.home.RELOAD_CONTENT_FRAGMENT".equals(intent.getAction())) {
            return;
        }
        Log.d("HomeActivity", "收到布局重新加载广播");
        activity.switchContentFragment();
        activity.currentLayout = AccountManager.f(0);
    }
}
