package androidx.base;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The AI voice assistant (R8 name vw0): sends a spoken sentence to the assistant service, which
 * understands it and answers with an action for the home screen (name, parameter) and a reply
 * text. The service's base URL is the host setting talrora.ai.url.
 */
public final class AiAssistant {
    private static final String TAG = "AiAssistant";
    public static final String DEFAULT_URL = "http://127.0.0.1:10096";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /** Told the action the assistant chose, or null when it failed. */
    public interface a {
        void a(b action);
    }

    /** An action of the assistant: {@link #a} its name (e.g. OPEN_APP, CHAT), {@link #b} its parameter, {@link #c} the reply text. */
    public static final class b {
        public String a;
        public String b;
        public String c;

        public b(String name, String param, String reply) {
            this.a = name;
            this.b = param;
            this.c = reply;
        }
    }

    public final Context c;
    public final OkHttpClient d;
    public final String e;

    public AiAssistant(Context context) {
        c = context.getApplicationContext();
        d = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        e = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Base URL of the assistant service, without a trailing slash. */
    public static String f() {
        String url = System.getProperty("talrora.ai.url", DEFAULT_URL);
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** Has the service analyse a sentence (blocking; not on the UI thread). Null on failure. */
    public final b g(String text) {
        try {
            JSONObject body = new JSONObject();
            body.put("text", text);
            body.put("device_id", e != null ? e : "");
            Request request = new Request.Builder()
                    .url(f() + "/api/analyze")
                    .post(RequestBody.create(body.toString(), JSON))
                    .build();
            try (Response response = d.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.w(TAG, "AI助手返回错误: " + response.code());
                    return null;
                }
                JSONObject json = new JSONObject(response.body().string());
                return new b(json.optString("action", "CHAT"), json.optString("param", ""), json.optString("reply", ""));
            }
        } catch (Exception ex) {
            Log.e(TAG, "AI助手请求失败", ex);
            return null;
        }
    }
}
