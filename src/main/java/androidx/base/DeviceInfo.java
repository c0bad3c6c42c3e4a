package androidx.base;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Device facts used as an account name: the MAC address of the wired or wireless interface.
 */
public final class DeviceInfo {

    /**
     * MAC address as "AA:BB:CC:DD:EE:FF" of eth0, else wlan0, else the first interface with a
     * hardware address; "02:00:00:00:00:00" when none can be read.
     */
    public static String getMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            String[] preferred = {"eth0", "wlan0"};
            for (String name : preferred) {
                for (NetworkInterface ni : all) {
                    if (name.equalsIgnoreCase(ni.getName())) {
                        String mac = format(ni.getHardwareAddress());
                        if (mac != null) {
                            return mac;
                        }
                    }
                }
            }
            for (NetworkInterface ni : all) {
                String mac = format(ni.getHardwareAddress());
                if (mac != null) {
                    return mac;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    private static String format(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
