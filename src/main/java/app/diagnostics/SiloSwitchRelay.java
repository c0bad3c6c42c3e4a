/*
 * Relays one vendor input-switch broadcast. handleSiloSwitch accepts only an intent with the
 * expected action, the expected target package and a positive source-id extra. It rebroadcasts a
 * copy of that intent and reports whether it did so.
 */
package app.diagnostics;

import android.content.Context;
import android.content.Intent;

import m3.i_2;
import m3.r_2;

public final class SiloSwitchRelay {
    public static ServiceBinder instance;
    public static final SiloSwitchRelay relay = new SiloSwitchRelay();
    public static final r_2 hdmiPattern = new r_2("HDMI\\s*(\\d+)", 0);

    public static boolean handleSiloSwitch(Context context, Intent intent) {
        i_2.e(intent, "intent");
        if (!i_2.a(intent.getAction(), "com.jamdeo.tv.policy.SILO_SWITCH_EVENT") || !i_2.a(intent.getPackage(), "com.hisense.tv.tiletransition")) {
            return false;
        }
        int intExtra = intent.getIntExtra("silo_input_src_id", 0);
        // A missing extra reads as 0, so it is rejected the same way as a non-positive id.
        if (intExtra <= 0) {
            return false;
        }
        Intent intent2 = new Intent(intent);
        context.sendBroadcast(intent2);
        return true;
    }
}
