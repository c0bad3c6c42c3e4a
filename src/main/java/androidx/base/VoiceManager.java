package androidx.base;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * FunASR speech recognition ("FunASRVoiceManager", R8 name l20), one per process: records the
 * microphone as 16 kHz mono PCM and streams it over a WebSocket to the FunASR server while it
 * records; the server's final text goes to the callback {@link #callback}. Recording stops by itself
 * after the silence set with {@link #setSilenceTimeout}. The server's address is the host setting
 * talrora.asr.url.
 */
public final class VoiceManager {
    private static final String TAG = "FunASRVoiceManager";
    public static final String DEFAULT_URL = "ws://127.0.0.1:10095/ws/asr";
    private static final int SAMPLE_RATE = 16000;
    /** Mean amplitude below which a chunk counts as silence. */
    private static final int SILENCE_LEVEL = 500;

    /** Told the recognition result or the failure. */
    public interface Callback {
        void onResult(String text);

        void onError(String message);
    }

    /** The single instance, created by HomeActivity. */
    public static VoiceManager instance;

    public final Context appContext;
    /** Receives the results; null when nobody listens. */
    public Callback callback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final OkHttpClient httpClient;
    /** Silence in ms after which recording stops. */
    public int silenceTimeoutMs = 2000;
    public volatile boolean recording;
    public WebSocket activeSocket;
    public Thread recordThread;
    private final StringBuilder text = new StringBuilder();
    private volatile boolean delivered;
    /** Counts the recognitions started, so that callbacks of an earlier one are ignored. */
    private volatile int session;

    public VoiceManager(Context context) {
        appContext = context.getApplicationContext();
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
    }

    /** Sets the silence in ms after which a recording stops by itself. */
    public final void setSilenceTimeout(int silenceMs) {
        silenceTimeoutMs = silenceMs;
    }

    /** Starts recording and streaming to the server; a recording in progress is stopped first. */
    public final void startListening() {
        stopRecording();
        final int id = ++session;
        text.setLength(0);
        delivered = false;
        String url = System.getProperty("talrora.asr.url", DEFAULT_URL);
        Log.d(TAG, "开始录音识别: " + url);
        recording = true;
        activeSocket = httpClient.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (id != session) {
                    webSocket.close(1000, null);
                    return;
                }
                try {
                    JSONObject config = new JSONObject();
                    config.put("mode", "offline");
                    config.put("wav_name", "tv");
                    config.put("wav_format", "pcm");
                    config.put("audio_fs", SAMPLE_RATE);
                    config.put("is_speaking", true);
                    config.put("chunk_size", new JSONArray().put(5).put(10).put(5));
                    webSocket.send(config.toString());
                } catch (Exception e) {
                    Log.e(TAG, "发送识别配置失败", e);
                }
                startRecording(webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String message) {
                if (id != session) {
                    webSocket.close(1000, null);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(message);
                    text.append(json.optString("text", ""));
                    boolean last = json.optBoolean("is_final", true) || !recording;
                    if (last) {
                        deliver();
                        webSocket.close(1000, null);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "解析识别结果失败: " + message, e);
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (id == session) {
                    deliver();
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.e(TAG, "FunASR连接失败", t);
                if (id != session) {
                    return;
                }
                recording = false;
                if (!delivered) {
                    delivered = true;
                    final String msg = String.valueOf(t.getMessage());
                    mainHandler.post(() -> {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    });
                }
            }
        });
    }

    /** Stops recording; the server then sends its final text. */
    public final void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        Log.d(TAG, "停止录音");
        WebSocket socket = activeSocket;
        if (socket != null) {
            socket.send("{\"is_speaking\": false}");
        }
    }

    /** Same as {@link #stopRecording()}. */
    public final void stopListening() {
        stopRecording();
    }

    private void deliver() {
        if (delivered) {
            return;
        }
        delivered = true;
        recording = false;
        final String result = text.toString().trim();
        Log.d(TAG, "识别结果: " + result);
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onResult(result);
            }
        });
    }

    private void startRecording(final WebSocket socket) {
        final int id = session;
        recordThread = new Thread(() -> {
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            int size = Math.max(min, SAMPLE_RATE / 5 * 2);
            AudioRecord recorder = null;
            try {
                recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
                recorder.startRecording();
                byte[] buf = new byte[SAMPLE_RATE / 10 * 2];
                long lastSound = System.currentTimeMillis();
                while (recording && id == session) {
                    int read = recorder.read(buf, 0, buf.length);
                    if (read <= 0) {
                        break;
                    }
                    socket.send(ByteString.of(buf, 0, read));
                    long sum = 0;
                    for (int k = 0; k + 1 < read; k += 2) {
                        sum += Math.abs((short) ((buf[k] & 0xff) | (buf[k + 1] << 8)));
                    }
                    long now = System.currentTimeMillis();
                    if (sum / Math.max(1, read / 2) >= SILENCE_LEVEL) {
                        lastSound = now;
                    } else if (now - lastSound >= silenceTimeoutMs) {
                        Log.d(TAG, "静音超时，自动停止录音");
                        break;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "录音失败", e);
            } finally {
                if (recorder != null) {
                    try {
                        recorder.stop();
                    } catch (Exception ignored) {
                    }
                    recorder.release();
                }
                if (id == session) {
                    stopRecording();
                }
            }
        }, "FunASR-record");
        recordThread.start();
    }
}
