package androidx.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

/** VPN and proxy check (R8 name v61): when the switch asks for it, the app closes on either. */
public final class v61 {

    /** Checks once and, when the switch is "0" and a VPN or proxy is found, closes the app. */
    public static void a(Activity activity, String flag) {
        if (!"0".equals(flag)) {
            return;
        }
        if (c(activity) || b(activity)) {
            Log.w("VpnCheck", "检测到VPN/代理，即将关闭应用: " + activity.getClass().getSimpleName());
            activity.finishAffinity();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /** True when an HTTP proxy is set for the system. */
    public static boolean b(Context context) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        return host != null && !host.isEmpty() && port != null && !port.isEmpty() && !"-1".equals(port);
    }

    /** True when a network with VPN transport is up. */
    public static boolean c(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            for (Network network : cm.getAllNetworks()) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.w("VpnCheck", "VPN检测失败", e);
        }
        return false;
    }
}
