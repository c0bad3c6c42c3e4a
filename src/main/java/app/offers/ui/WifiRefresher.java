/*
 * Runs a network settings action in three stages told apart by kind. Kind 0 asks the view model to
 * unlock and passes it a kind 2 instance, while kind 1 passes an L0_2 built from callback and
 * context instead. Kind 2 builds a list of network settings intents, chosen for Ethernet or not.
 * It stores a value derived from that list in PendingIntents.queue along with the current uptime,
 * and passes another derived value to callback.
 */
package app.offers.ui;

import A.L0_2;

import app.diagnostics.ConnectionType;
import app.diagnostics.DeviceSupport;
import app.diagnostics.NetworkStatus;
import app.diagnostics.PendingIntents;
import app.home.LauncherViewModel;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class WifiRefresher implements l3.a_2 {
    public final int kind;
    public final LauncherViewModel viewModel;
    public final Context context;
    public final l3.c_2 callback;

    /**
     * Parameter order alone separates the three constructors: (view model, context, callback)
     * gives kind 0, (view model, callback, context) gives kind 1, and (context, view model,
     * callback) gives kind 2.
     */
    public WifiRefresher(LauncherViewModel launcherViewModel, Context context, l3.c_2 callback) {
        this.kind = 0;
        this.viewModel = launcherViewModel;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object b() {
        int kind = this.kind;
        kotlin.Unit unit = W2.o_2.a;
        l3.c_2 callback = this.callback;
        LauncherViewModel launcherViewModel = this.viewModel;
        Context context = this.context;
        switch (kind) {
            case 0:
                // Builds the kind 2 instance with context first, matching the third constructor.
                launcherViewModel.requestUnlock((kotlin.jvm.functions.Function0) new WifiRefresher(context, launcherViewModel, callback));
                return unit;
            case 1:
                launcherViewModel.requestUnlock((kotlin.jvm.functions.Function0) new L0_2(callback, 3, context));
                return unit;
            default:
                {
                    boolean ready = DeviceSupport.ready;
                    // ethernet is true only when the current NetworkStatus kind is
                    // ConnectionType.Ethernet, and it is passed to DeviceSupport.networkIntents.
                    boolean ethernet = ((NetworkStatus) launcherViewModel.gridSettingsState.getValue()).kind == ConnectionType.Ethernet;
                    m3.i_2.e(context, "context");
                    ArrayList intents = X2.o_2.v0(S.f_2.M(DeviceSupport.resolveSettingsIntent(context, "Settings://com.xgimi.settings.net/wifi_misckey")),
                            DeviceSupport.networkIntents(context, ethernet));
                    List previous = PendingIntents.queue;
                    PendingIntents.queue = X2.o_2.l0(1, intents);
                    // lastTime uses SystemClock.uptimeMillis, so it counts from boot without deep
                    // sleep and is not a wall-clock time.
                    PendingIntents.lastTime = SystemClock.uptimeMillis();
                    callback.a(X2.o_2.m0(intents));
                    return unit;
                }
        }
    }

    public WifiRefresher(LauncherViewModel launcherViewModel, l3.c_2 callback, Context context) {
        this.kind = 1;
        this.viewModel = launcherViewModel;
        this.callback = callback;
        this.context = context;
    }

    public WifiRefresher(Context context, LauncherViewModel launcherViewModel, l3.c_2 callback) {
        this.kind = 2;
        this.context = context;
        this.viewModel = launcherViewModel;
        this.callback = callback;
    }
}
