package androidx.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrezo.home.ui.activity.HomeActivity;

/** Connectivity and Wi-Fi state changes: HomeActivity redraws its network icon. */
public final class NetworkStateReceiver extends BroadcastReceiver {
    public final HomeActivity activity;

    public NetworkStateReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.updateNetworkIcon();
    }
}
