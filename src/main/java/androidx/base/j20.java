package androidx.base;

import android.util.Log;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The WebSocket connection of the FunASR server check ({@link k20}): {@link #k()} connects, sends
 * a recognition request with a second of silence and reports the server's answer or the failure
 * to the check's listener on the main thread.
 */
public final class j20 extends WebSocketListener {
    private static final String TAG = "FunASRTester";

    public final k20 a;
    public final URI b;
    public WebSocket c;

    public j20(k20 tester, URI uri) {
        this.a = tester;
        this.b = uri;
    }

    /** Connects to the server. */
    public final void k() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        c = client.newWebSocket(new Request.Builder().url(b.toString()).build(), this);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Log.d(TAG, "✓ 已连接服务器，耗时 " + (System.currentTimeMillis() - a.c) + "ms");
        webSocket.send("{\"mode\":\"offline\",\"wav_name\":\"test\",\"wav_format\":\"pcm\",\"audio_fs\":16000,\"is_speaking\":true}");
        webSocket.send(ByteString.of(new byte[32000]));
        webSocket.send("{\"is_speaking\": false}");
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        a.d++;
        final long ms = System.currentTimeMillis() - a.c;
        Log.d(TAG, "✓ 服务器响应: " + text + "，耗时 " + ms + "ms");
        if (a.b != null) {
            a.e.post(() -> a.b.c(text, ms));
        }
        webSocket.close(1000, null);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Log.e(TAG, "连接服务器失败", t);
        if (a.b != null) {
            a.e.post(new kc(4, a, "连接失败: " + t.getMessage()));
        }
    }
}
