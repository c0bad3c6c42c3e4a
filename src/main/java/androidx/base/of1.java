package androidx.base;

import android.app.Activity;
import android.widget.Toast;

/**
 * VPN / proxy check on entering a screen: with the check switched on (flag "0") and a VPN or
 * proxy in use, the app tells the user and closes.
 */
public final class of1 {

    public static boolean f(Activity activity, String flag) {
        if (!"0".equals(flag)) {
            return false;
        }
        if (VpnProxyManager.isVpnActive(activity) || VpnProxyManager.isProxyActive(activity)) {
            Toast.makeText(activity, "请关闭代理或者VPN,APP已自动退出", Toast.LENGTH_LONG).show();
            activity.finishAffinity();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            return true;
        }
        return false;
    }
}
