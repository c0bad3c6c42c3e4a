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

    /** The single instance, null until {@link #d} or after HomeActivity released it. */
    public static OnlineTts i;

    public final Context a;
    /** The player of the current speech, null when nothing plays. */
    public MediaPlayer b;
    /** The cached audio file of the current speech, set together with {@link #b}. */
    private File m;
    public final OkHttpClient c;
    /** Downloads run here one at a time. */
    public final ExecutorService d;
    public final AudioManager e;
    public final Handler f = new Handler(Looper.getMainLooper());
    /** Counts speak requests, so a download finished after a newer request or a stop is dropped. */
    public int g;
    public final AudioManager.OnAudioFocusChangeListener h = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            l();
        }
    };

    private OnlineTts(Context context) {
        a = context.getApplicationContext();
        c = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        d = Executors.newSingleThreadExecutor();
        e = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized OnlineTts d(Context context) {
        if (i == null) {
            i = new OnlineTts(context);
        }
        return i;
    }

    /** Whether speech is playing now. */
    public final boolean e() {
        try {
            return b != null && b.isPlaying();
        } catch (IllegalStateException ex) {
            return false;
        }
    }

    /** Speaks text after whatever is playing now is stopped. */
    public final void j(String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        l();
        final int request = ++g;
        final String speech = text.trim();
        d.execute(() -> {
            try {
                File file = download(speech, request);
                if (file != null) {
                    f.post(() -> play(file, request));
                }
            } catch (Exception ex) {
                Log.e(TAG, "在线TTS合成失败: " + speech, ex);
                sendBroadcast("com.jalrezo.home.TTS_COMPLETE");
            }
        });
    }

    /** Speaks a short prompt such as "音量已增大"; same as {@link #j}. */
    public final void k(String text) {
        j(text);
    }

    /** Stops the speech being played, if any. */
    public final void l() {
        g++;
        MediaPlayer player = b;
        File playing = m;
        b = null;
        m = null;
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
            if (e != null) {
                e.abandonAudioFocus(h);
            }
            sendBroadcast("com.jalrezo.home.TTS_COMPLETE");
        }
    }

    private File download(String text, int request) throws Exception {
        String base = System.getProperty("talrora.tts.base", DEFAULT_BASE_URL);
        String url = base + "?lan=zh&spd=5&source=web&text=" + URLEncoder.encode(text, "UTF-8");
        Request req = new Request.Builder().url(url).build();
        try (Response response = c.newCall(req).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            if (request != g) {
                return null;
            }
            File file = new File(a.getCacheDir(), "tts_" + request + ".mp3");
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
        if (request != g) {
            file.delete();
            return;
        }
        MediaPlayer player = null;
        try {
            if (e != null) {
                e.requestAudioFocus(h, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            }
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(file.getAbsolutePath());
            player.setOnCompletionListener(mp -> {
                if (b == mp) {
                    b = null;
                    mp.release();
                    if (e != null) {
                        e.abandonAudioFocus(h);
                    }
                    sendBroadcast("com.jalrezo.home.TTS_COMPLETE");
                }
                file.delete();
            });
            player.prepare();
            b = player;
            m = file;
            sendBroadcast("com.jalrezo.home.TTS_START");
            player.start();
        } catch (Exception ex) {
            Log.e(TAG, "播放TTS音频失败", ex);
            if (player != null) {
                if (b == player) {
                    b = null;
                    m = null;
                }
                player.release();
            }
            if (e != null) {
                e.abandonAudioFocus(h);
            }
            file.delete();
            sendBroadcast("com.jalrezo.home.TTS_COMPLETE");
        }
    }

    private void sendBroadcast(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(a.getPackageName());
        a.sendBroadcast(intent);
    }
}
