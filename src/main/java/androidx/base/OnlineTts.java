package androidx.base;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Online TTS speaker ("OnlineTTSSpeaker", R8 name zl0), one per process: fetches the speech of a
 * text from the online speech service as MP3, plays it with a MediaPlayer under audio focus and
 * broadcasts com.jalrezo.home.TTS_START / TTS_COMPLETE around the playback. The service's base URL
 * is the host setting talrora.tts.base.
 */
public final class OnlineTts {
    private static final String TAG = "OnlineTTSSpeaker";
    public static final String DEFAULT_BASE_URL = "https://fanyi.baidu.com/gettts";

    /** The single instance, null until {@link #getInstance} or after HomeActivity released it. */
    public static OnlineTts instance;

    public final Context appContext;
    /** The player of the current speech, null when nothing plays. */
    public MediaPlayer mediaPlayer;
    /** The cached audio file of the current speech, set together with {@link #mediaPlayer}. */
    private File speechFile;
    public final OkHttpClient httpClient;
    /** Downloads run here one at a time. */
    public final ExecutorService downloadExecutor;
    public final AudioManager audioManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Counts speak requests, so a download finished after a newer request or a stop is dropped. */
    public int requestCount;
    public final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            stop();
        }
    };

    private OnlineTts(Context context) {
        appContext = context.getApplicationContext();
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        downloadExecutor = Executors.newSingleThreadExecutor();
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized OnlineTts getInstance(Context context) {
        if (instance == null) {
            instance = new OnlineTts(context);
        }
        return instance;
    }

    /** Whether speech is playing now. */
    public final boolean isSpeaking() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException ex) {
            return false;
        }
    }

    /** Speaks text after whatever is playing now is stopped. */
    public final void speak(String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        stop();
        final int request = ++requestCount;
        final String speech = text.trim();
        downloadExecutor.execute(() -> {
            try {
                File file = download(speech, request);
                if (file != null) {
                    mainHandler.post(() -> play(file, request));
                }
            } catch (Exception ex) {
                Log.e(TAG, "在线TTS合成失败: " + speech, ex);
                sendBroadcast("com.jalrezo.home.TTS_COMPLETE");
            }
        });
    }

    /** Speaks a short prompt such as "音量已增大"; same as {@link #speak}. */
    public final void speakPrompt(String text) {
        speak(text);
    }

    /** Stops the speech being played, if any. */
    public final void stop() {
        requestCount++;
        MediaPlayer player = mediaPlayer;
        File playing = speechFile;
        mediaPlayer = null;
        speechFile = null;
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            player.release();
            if (playing != null) {
                playing.delete();
            }
            if (audioManager != null) {
                audioManager.abandonAudioFocus(focusListener);
            }
            sendBroadcast("com.jalrezo.home.TTS_COMPLETE");
        }
    }

    private File download(String text, int request) throws Exception {
        String base = System.getProperty("talrora.tts.base", DEFAULT_BASE_URL);
        String url = base + "?lan=zh&spd=5&source=web&text=" + URLEncoder.encode(text, "UTF-8");
        Request req = new Request.Builder().url(url).build();
        try (Response response = httpClient.newCall(req).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            if (request != requestCount) {
                return null;
            }
            File file = new File(appContext.getCacheDir(), "tts_" + request + ".mp3");
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return file;
        }
    }

    private void play(File file, int request) {
        if (request != requestCount) {
            file.delete();
            return;
        }
        MediaPlayer player = null;
        try {
            if (audioManager != null) {
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            }
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(file.getAbsolutePath());
            player.setOnCompletionListener(mp -> {
                if (mediaPlayer == mp) {
                    mediaPlayer = null;
                    mp.release();
                    if (audioManager != null) {
                        audioManager.abandonAudioFocus(focusListener);
                    }
                    sendBroadcast("com.jalrezo.home.TTS_COMPLETE");
                }
                file.delete();
            });
            player.prepare();
            mediaPlayer = player;
            speechFile = file;
            sendBroadcast("com.jalrezo.home.TTS_START");
            player.start();
        } catch (Exception ex) {
            Log.e(TAG, "播放TTS音频失败", ex);
            if (player != null) {
                if (mediaPlayer == player) {
                    mediaPlayer = null;
                    speechFile = null;
                }
                player.release();
            }
            if (audioManager != null) {
                audioManager.abandonAudioFocus(focusListener);
            }
            file.delete();
            sendBroadcast("com.jalrezo.home.TTS_COMPLETE");
        }
    }

    private void sendBroadcast(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
    }
}
