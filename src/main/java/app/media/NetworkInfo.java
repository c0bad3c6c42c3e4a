package app.media;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The TV's address on its Wi-Fi, which CacheSizeLoader's remote address takes first (RemoteServer.fallbackAddress
 * when there is none).
 */
public final class NetworkInfo {
    private NetworkInfo() {
    }

    /** The Wi-Fi connection's IPv4 address as text, or null while Wi-Fi has none. */
    @SuppressWarnings("deprecation")
    public static String wifiAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0) {
            return null;
        }
        // The address comes in network order, its first byte lowest.
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
