package androidx.base;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Manager of the local control server ({@link yr0}): App starts it with {@link #c(Context)}; the
 * push screen restarts it with {@link #e()} and shows its address from {@link #b(boolean)}.
 */
public final class cq {
    private static final String TAG = "ControlManager";
    /** Ports tried in turn, from yr0's default port on, when one is taken. */
    private static final int PORT_TRIES = 20;
    private static cq instance;

    private final Context context;
    /** The running server, null until it is started. */
    public yr0 a_3;

    private cq(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static cq a() {
        return instance;
    }

    /** Creates the manager for the application (again when the application is a new one) and starts the server. */
    public static void c(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            if (instance != null && instance.a_3 != null) {
                instance.a_3.stop();
            }
            instance = new cq(context);
        }
        instance.e();
    }

    /**
     * Address of the server ending in "/": with local true "http://127.0.0.1:port/", else the
     * device's LAN address.
     */
    public String b(boolean local) {
        String host = local ? "127.0.0.1" : lanAddress();
        return "http://" + host + ":" + yr0.r + "/";
    }

    /** (Re)starts the server, moving to the next port while the current one is taken. */
    public void e() {
        if (a_3 != null) {
            a_3.stop();
        }
        a_3 = new yr0(context);
        int first = yr0.r;
        for (int i = 0; i < PORT_TRIES; i++) {
            yr0.r = first + i;
            try {
                a_3.start();
                return;
            } catch (IOException e) {
                Log.w(TAG, "端口 " + yr0.r + " 不可用: " + e.getMessage());
            }
        }
        yr0.r = first;
        Log.e(TAG, "本地服务启动失败");
    }

    private static String lanAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface ni = interfaces.nextElement();
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                Enumeration<InetAddress> addresses = ni.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "获取IP地址失败", e);
        }
        return "127.0.0.1";
    }
}
