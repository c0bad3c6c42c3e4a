package androidx.base;

import android.media.MediaPlayer;

/** Releases a one-shot prompt sound's MediaPlayer once it has finished playing. */
public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
