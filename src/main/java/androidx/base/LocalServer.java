package androidx.base;

import android.content.Context;
import android.util.Log;

import com.jalrezo.home.base.App;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Manager of the local control server ({@link yr0}), which also serves remote search: App starts it
 * with {@link #c(Context)}; the push screen restarts it with {@link #e()} and shows its address from
 * {@link #b(boolean)}; SosoActivity reaches it through {@link #get()}.
 */
public final class LocalServer {
    private static final String TAG = "ControlManager";
    /** Ports tried in turn, from yr0's default port on, when one is taken. */
    private static final int PORT_TRIES = 20;
    private static LocalServer instance;

    private final Context context;
    /** The running server, null until it is started. */
    public yr0 a_3;

    private LocalServer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static LocalServer a() {
        return instance;
    }

    /** Creates the manager for the application (again when the application is a new one) and starts the server. */
    public static void c(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            if (instance != null && instance.a_3 != null) {
                instance.a_3.stop();
            }
            instance = new LocalServer(context);
        }
        instance.e();
    }

    /** The manager; one for the application, not yet started, when App has made none. */
    public static LocalServer get() {
        if (instance == null) {
            instance = new LocalServer(App.instance);
        }
        return instance;
    }

    /** Starts the server unless it already runs. */
    public void start() {
        if (a_3 == null || !a_3.m_2) {
            e();
        }
    }

    /** Address of the server (see {@link #b(boolean)}), null when it is not running. */
    public String getAddress(boolean local) {
        if (a_3 == null || !a_3.m_2) {
            return null;
        }
        return b(local);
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
