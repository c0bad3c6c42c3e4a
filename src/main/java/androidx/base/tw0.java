package androidx.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Start-up check of the AI assistant: on a worker thread it asks whether the assistant service
 * answers at all (any HTTP reply counts) and tells the callback on the main thread.
 */
public final class tw0 {
    /** Told whether the assistant service is reachable. */
    public interface a {
        void a(boolean available);
    }

    public final AiAssistant a;
    public final a b;

    public tw0(AiAssistant assistant, a callback) {
        this.a = assistant;
        this.b = callback;
    }

    public final void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean available = false;
                try {
                    OkHttpClient client = a.d.newBuilder()
                            .connectTimeout(3, TimeUnit.SECONDS)
                            .readTimeout(3, TimeUnit.SECONDS)
                            .build();
                    Request request = new Request.Builder().url(AiAssistant.f() + "/").get().build();
                    try (Response response = client.newCall(request).execute()) {
                        available = true;
                        Log.d("AiAssistant", "AI服务响应: " + response.code());
                    }
                } catch (Exception e) {
                    Log.w("AiAssistant", "AI服务不可用: " + e.getMessage());
                }
                final boolean result = available;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (b != null) {
                            b.a(result);
                        }
                    }
                });
            }
        }, "AiAssistantCheck").start();
    }
}
