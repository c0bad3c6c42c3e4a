package androidx.base;

import android.media.MediaPlayer;
import android.util.Log;

/** Starts playing a recording once the player is prepared. */
public final class f71 implements MediaPlayer.OnPreparedListener {

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d("WakeWordRecorder", "✓ 音频准备完成，开始播放");
        mp.start();
    }
}
