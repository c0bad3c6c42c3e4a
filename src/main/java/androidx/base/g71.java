package androidx.base;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.jalrezo.home.voice.WakeWordRecorderActivity;

/** End of a recording's playback: frees the player. */
public final class g71 implements MediaPlayer.OnCompletionListener {
    public final WakeWordRecorderActivity a;

    public g71(WakeWordRecorderActivity activity) {
        this.a = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        if (a.mediaPlayer == mp) {
            a.mediaPlayer = null;
        }
        Toast.makeText(a, "✓ 播放完成", Toast.LENGTH_SHORT).show();
    }
}
