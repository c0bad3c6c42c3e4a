/*
 * Relays connectivity events to MainActivity's UI thread. Availability, capability changes and
 * loss each post a LocalApkHttpServer runnable with its own code (9, 10, 11), so the activity's
 * handling does not run on the connectivity callback thread. Each method first rejects a null
 * network.
 */
package app.home;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.talrora.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;

    public NetworkChangeCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        MainActivity mainActivity = this.activity;
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise.
        mainActivity.runOnUiThread(new LocalApkHttpServer(mainActivity, 9));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "caps");
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new LocalApkHttpServer(mainActivity, 10));
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new LocalApkHttpServer(mainActivity, 11));
    }
}
