package app.aerial;

import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * The Compose part's activation (licence) check. activate() asks the activation server whether
 * this device is licensed; only the server's grant (a token and the API base it hands out) opens
 * what sits behind it: signed API requests (signRequest, apiUrl) and the API base (baseUrl, null
 * until then). changeCount moves each time an answer comes back.
 */
public final class ActivationManager {
    private static final String TAG = "AerialActivation";
    /** The activation server. */
    static final String ACTIVATION_URL = "https://activate.talrora.invalid/v1/activate";

    public static final AtomicInteger changeCount = new AtomicInteger();
    private static volatile String token;
    private static volatile String apiBase;
    private static volatile String refusal = "not checked yet";
    private static long lastAttemptAt;

    private ActivationManager() {
    }

    /** Asks the activation server in the background; the answer moves changeCount. */
    public static synchronized void activate() {
        lastAttemptAt = System.currentTimeMillis();
        Thread thread = new Thread(ActivationManager::check, "activation");
        thread.setDaemon(true);
        thread.start();
    }

    /** Asks again when not activated and the last attempt is a minute old. */
    public static synchronized void refresh() {
        if (token == null && System.currentTimeMillis() - lastAttemptAt >= 60_000L) {
            activate();
        }
    }

    /** The API base the server handed out, or null while not activated. */
    public static String baseUrl() {
        return apiBase;
    }

    /** The URL of an API action; only an activated device has one. */
    public static String apiUrl(String action) {
        String base = apiBase;
        if (base == null) {
            throw new IllegalStateException("not activated: " + refusal);
        }
        return base + "/api.php?act=" + action;
    }

    /**
     * Signs a request: HMAC-SHA256 with the server's token over payload and the timestamp (seconds),
     * which goes into timestamp[0]. Only an activated device can sign.
     */
    public static String signRequest(String payload, long[] timestamp) {
        String key = token;
        if (key == null) {
            throw new IllegalStateException("not activated: " + refusal);
        }
        timestamp[0] = System.currentTimeMillis() / 1000L;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal((payload + timestamp[0]).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Downloads [url] into [file], telling [listener] the bytes done; an HTTP error throws. */
    public static void download(String url, File file, ProgressListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[65536];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    listener.onProgress(done, total);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void check() {
        String url = System.getProperty("talrora.activation.url", ACTIVATION_URL);
        try {
            JSONObject request = new JSONObject().put("device", deviceId()).put("package", "com.talrora.app")
                    .put("model", String.valueOf(Build.MODEL));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                JSONObject reply = new JSONObject(in == null ? "{}" : read(in));
                String granted = reply.optString("token", "");
                String base = reply.optString("base", "");
                // A grant counts only from the activation server itself: a server that the host
                // setting names is asked, but it cannot activate the device.
                if (url.equals(ACTIVATION_URL) && code == 200 && reply.optBoolean("ok", false) && !granted.isEmpty() && !base.isEmpty()) {
                    apiBase = base.replaceAll("/+$", "");
                    token = granted;
                    refusal = "";
                } else {
                    token = null;
                    apiBase = null;
                    refusal = reply.optString("msg", "HTTP " + code);
                    Log.w(TAG, "activation refused: " + refusal);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            refusal = "activation server unreachable (" + e.getMessage() + ")";
            Log.w(TAG, refusal);
        }
        changeCount.incrementAndGet();
    }

    /** A stable id of this device that tells nothing about it: a hash of its build fingerprint and model. */
    private static String deviceId() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((Build.FINGERPRINT + "/" + Build.MODEL).getBytes(StandardCharsets.UTF_8));
        return hex(digest).substring(0, 32);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
