package androidx.base;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Wake word listening by cloud ASR ("WakeWordDetector", R8 name x61), one per process: while
 * listening it watches the microphone, cuts out each utterance between silences, has the FunASR
 * server (host setting talrora.asr.url, as {@link VoiceManager}) turn it into text, and when the
 * text holds the wake word (settings voice_wake_enabled, voice_wake_word; punctuation, spaces and
 * filler words ignored) tells the callback {@link #callback}.
 */
public final class WakeWordDetector {
    private static final String TAG = "WakeWordDetector";
    private static final int SAMPLE_RATE = 16000;
    private static final int SPEECH_LEVEL = 800;
    private static final long END_SILENCE_MS = 700L;
    private static final long MAX_UTTERANCE_MS = 5000L;

    /** Told the text of an utterance that holds the wake word. */
    public interface Callback {
        void onWakeWord(String text);
    }

    private static WakeWordDetector instance;

    public final Context appContext;
    public final OkHttpClient httpClient;
    /** Whether listening is running. */
    public volatile boolean listening;
    public Thread listenThread;
    /** Receives the recognised utterances. */
    public Callback callback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private WakeWordDetector(Context context) {
        appContext = context.getApplicationContext();
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized WakeWordDetector getInstance(Context context) {
        if (instance == null) {
            instance = new WakeWordDetector(context);
        }
        return instance;
    }

    /** Stops listening for good and drops the instance and its callback. */
    public final void release() {
        pauseListening();
        callback = null;
        synchronized (WakeWordDetector.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** Starts (or resumes) listening. */
    public final synchronized void startListening() {
        if (listening) {
            return;
        }
        listening = true;
        listenThread = new Thread(this::listen, "WakeWordDetector");
        listenThread.start();
        Log.d(TAG, "✓ 唤醒词监听已启动");
    }

    /** Pauses listening and frees the microphone. */
    public final synchronized void pauseListening() {
        if (!listening) {
            return;
        }
        listening = false;
        Thread thread = listenThread;
        listenThread = null;
        if (thread != null) {
            thread.interrupt();
        }
        Log.d(TAG, "✓ 唤醒词监听已暂停");
    }

    private void listen() {
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = null;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, SAMPLE_RATE / 5 * 2));
            recorder.startRecording();
            byte[] buf = new byte[SAMPLE_RATE / 10 * 2];
            ByteArrayOutputStream utterance = new ByteArrayOutputStream();
            long start = 0;
            long lastSound = 0;
            while (listening && !Thread.currentThread().isInterrupted()) {
                int read = recorder.read(buf, 0, buf.length);
                if (read <= 0) {
                    break;
                }
                long now = System.currentTimeMillis();
                boolean loud = level(buf, read) >= SPEECH_LEVEL;
                if (utterance.size() == 0) {
                    if (loud) {
                        start = now;
                        lastSound = now;
                        utterance.write(buf, 0, read);
                    }
                    continue;
                }
                utterance.write(buf, 0, read);
                if (loud) {
                    lastSound = now;
                }
                if (now - lastSound >= END_SILENCE_MS || now - start >= MAX_UTTERANCE_MS) {
                    final String text = recognize(utterance.toByteArray());
                    utterance.reset();
                    if (text != null && !text.isEmpty() && listening && isWakeWord(text)) {
                        Log.d(TAG, "✅ 检测到唤醒词: " + text);
                        mainHandler.post(() -> {
                            if (callback != null) {
                                callback.onWakeWord(text);
                            }
                        });
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "唤醒词监听失败", ex);
        } finally {
            if (recorder != null) {
                try {
                    recorder.stop();
                } catch (Exception ignored) {
                }
                recorder.release();
            }
            synchronized (this) {
                if (listenThread == Thread.currentThread()) {
                    listening = false;
                }
            }
        }
    }

    /** Whether the utterance holds the wake word, matched as HomeActivity matches it. */
    public static boolean isWakeWord(String text) {
        if (!Hawk.get("voice_wake_enabled", true)) {
            return false;
        }
        String word = Hawk.get("voice_wake_word", "你好盒子").replaceAll("[，。！？、,.!?;:：；\\s]", "").toLowerCase();
        String speech = text.replaceAll("[，。！？、,.!?;:：；\\s那个呢吗啊的呀]", "").toLowerCase();
        return !word.isEmpty() && speech.contains(word);
    }

    private static long level(byte[] buf, int read) {
        long sum = 0;
        for (int i = 0; i + 1 < read; i += 2) {
            sum += Math.abs((short) ((buf[i] & 0xff) | (buf[i + 1] << 8)));
        }
        return sum / Math.max(1, read / 2);
    }

    /** One offline FunASR request for a recorded utterance; null when the server gives no text. */
    private String recognize(byte[] pcm) {
        final StringBuilder text = new StringBuilder();
        final CountDownLatch done = new CountDownLatch(1);
        String url = System.getProperty("talrora.asr.url", VoiceManager.DEFAULT_URL);
        WebSocket socket = httpClient.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                webSocket.send("{\"mode\":\"offline\",\"wav_name\":\"wake\",\"wav_format\":\"pcm\",\"audio_fs\":"
                        + SAMPLE_RATE + ",\"is_speaking\":true}");
                webSocket.send(ByteString.of(pcm));
                webSocket.send("{\"is_speaking\": false}");
            }

            @Override
            public void onMessage(WebSocket webSocket, String message) {
                try {
                    text.append(new JSONObject(message).optString("text", ""));
                } catch (Exception ignored) {
                }
                webSocket.close(1000, null);
                done.countDown();
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                done.countDown();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.w(TAG, "唤醒词识别请求失败: " + t.getMessage());
                done.countDown();
            }
        });
        try {
            done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        socket.cancel();
        return text.toString().trim();
    }
}
