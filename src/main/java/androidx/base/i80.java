package androidx.base;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Pairing controller of HttpRelayPairActivity: pairs this device with a remote through an HTTP
 * relay (its address is the setting "http_relay_url"): b(code) asks <relay>/pair?code=, and while
 * paired the worker (f) polls <relay>/poll?code= for key names, one a line, and sends them as key
 * presses (sw0). State changes go to the listener (i); a() drops the pairing.
 */
public final class i80 {
    public final Context context;
    public final ExecutorService f = Executors.newSingleThreadExecutor();
    public j80 i;
    public volatile String pairCode;
    public volatile boolean connected;

    public i80(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void b(final String code) {
        final String relay = Hawk.get("http_relay_url", "");
        if (relay == null || relay.isEmpty()) {
            notifyState(false, "未配置中继服务器");
            return;
        }
        f.execute(() -> {
            try {
                String body = get(relay + "/pair?code=" + URLEncoder.encode(code, "UTF-8"));
                if (body == null) {
                    notifyState(false, "配对失败");
                    return;
                }
                pairCode = code;
                connected = true;
                notifyState(true, "已连接: " + code);
                poll(relay);
            } catch (Exception e) {
                notifyState(false, "连接失败: " + e.getMessage());
            }
        });
    }

    private void poll(String relay) {
        while (connected && !f.isShutdown()) {
            try {
                String code = pairCode;
                if (code == null) {
                    return;
                }
                String body = get(relay + "/poll?code=" + URLEncoder.encode(code, "UTF-8"));
                if (body != null) {
                    for (String line : body.split("\n")) {
                        if (!line.trim().isEmpty()) {
                            sender().k(line.trim());
                        }
                    }
                }
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                connected = false;
                notifyState(false, "连接已断开: " + e.getMessage());
                return;
            }
        }
    }

    private sw0 sender() {
        synchronized (sw0.class) {
            if (sw0.x == null) {
                sw0.x = new sw0(context);
            }
            return sw0.x;
        }
    }

    /** The reply body of a GET, or null when the answer is not 200. */
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != 200) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            }
            return sb.toString();
        } finally {
            connection.disconnect();
        }
    }

    private void notifyState(boolean isConnected, String status) {
        if (i != null) {
            i.a(isConnected, status);
        }
    }

    public final void a() {
        boolean was = connected;
        connected = false;
        pairCode = null;
        if (was) {
            notifyState(false, "已断开");
        }
    }
}
