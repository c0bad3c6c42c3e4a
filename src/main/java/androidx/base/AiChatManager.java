package androidx.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * AI conversation (R8 name w0), one per process: sends what the user said to the dialogue
 * service, which decides between a command for the home screen and small talk, and answers with
 * an action and a reply. The service's base URL is the host setting talrora.chat.url.
 */
public final class AiChatManager {
    private static final String TAG = "AiChatManager";
    public static final String DEFAULT_URL = "http://127.0.0.1:10097";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /** Told the answer (on the UI thread): an action with its reply, or the failure. */
    public interface a {
        void a(AiAssistant.b answer);

        void b(String message);
    }

    private static AiChatManager instance;

    public final Context c;
    public final OkHttpClient d;
    public final Handler e = new Handler(Looper.getMainLooper());
    public final String f;

    private AiChatManager(Context context) {
        c = context.getApplicationContext();
        d = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        f = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static synchronized AiChatManager a(Context context) {
        if (instance == null) {
            instance = new AiChatManager(context);
        }
        return instance;
    }

    /** Sends one sentence to the dialogue service; the answer goes to callback. */
    public final void b(final a callback, String text) {
        try {
            String base = System.getProperty("talrora.chat.url", DEFAULT_URL);
            if (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            JSONObject body = new JSONObject();
            body.put("text", text);
            body.put("device_id", f != null ? f : "");
            Request request = new Request.Builder()
                    .url(base + "/api/chat")
                    .post(RequestBody.create(body.toString(), JSON))
                    .build();
            d.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException ex) {
                    Log.e(TAG, "AI对话请求失败", ex);
                    final String msg = String.valueOf(ex.getMessage());
                    e.post(() -> callback.b(msg));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful() || r.body() == null) {
                            final String msg = "HTTP " + r.code();
                            e.post(() -> callback.b(msg));
                            return;
                        }
                        JSONObject json = new JSONObject(r.body().string());
                        final AiAssistant.b answer = new AiAssistant.b(json.optString("action", "CHAT"),
                                json.optString("param", ""), json.optString("reply", ""));
                        e.post(() -> callback.a(answer));
                    } catch (Exception ex) {
                        Log.e(TAG, "解析AI回复失败", ex);
                        final String msg = String.valueOf(ex.getMessage());
                        e.post(() -> callback.b(msg));
                    }
                }
            });
        } catch (Exception ex) {
            Log.e(TAG, "发送AI对话失败", ex);
            e.post(() -> callback.b(String.valueOf(ex.getMessage())));
        }
    }
}
