package androidx.base;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

import com.jalrezo.home.voice.WakeWordRecorderActivity;

/** Playback error of a recording: frees the player and tells the user; the error is handled. */
public final class h71 implements MediaPlayer.OnErrorListener {
    public final WakeWordRecorderActivity a;

    public h71(WakeWordRecorderActivity activity) {
        this.a = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("WakeWordRecorder", "播放错误: what=" + what + ", extra=" + extra);
        mp.release();
        if (a.mediaPlayer == mp) {
            a.mediaPlayer = null;
        }
        Toast.makeText(a, "播放失败 (" + what + ", " + extra + ")", Toast.LENGTH_SHORT).show();
        return true;
    }
}
