package androidx.base;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.jalrezo.home.base.App;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/** Device identity: the MAC address the app logs in and registers with, and SosoActivity's account name. */
public final class DeviceInfo {

    /**
     * The device's MAC address in upper case ("AA:BB:CC:DD:EE:FF"): wired first, then wireless,
     * then any other interface with a hardware address. Without one, an address is made from the
     * Android id so the same device keeps the same identity.
     */
    @SuppressLint("HardwareIds")
    public static String getMacAddress() {
        for (String name : new String[]{"eth0", "wlan0"}) {
            String mac = readSys(name);
            if (mac != null) {
                return mac;
            }
        }
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String mac = format(nif.getHardwareAddress());
                if (mac != null) {
                    return mac;
                }
            }
        } catch (Exception ignored) {
        }
        String androidId = null;
        try {
            if (App.instance != null) {
                androidId = Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception ignored) {
        }
        if (androidId == null || androidId.isEmpty()) {
            return "02:00:00:00:00:00";
        }
        String hex = String.format(Locale.ROOT, "%012x", androidId.hashCode() & 0xffffffffL | 0x020000000000L);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(hex, i, i + 2);
        }
        return sb.toString().toUpperCase(Locale.ROOT);
    }

    private static String readSys(String name) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/" + name + "/address"))) {
            String line = reader.readLine();
            if (line != null) {
                line = line.trim().toUpperCase(Locale.ROOT);
                if (line.length() == 17 && !line.equals("00:00:00:00:00:00")) {
                    return line;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String format(byte[] address) {
        if (address == null || address.length != 6) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean allZero = true;
        for (byte b : address) {
            if (b != 0) {
                allZero = false;
            }
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(String.format(Locale.ROOT, "%02X", b));
        }
        return allZero ? null : sb.toString();
    }
}
