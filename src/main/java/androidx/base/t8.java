package androidx.base;

import android.media.AudioManager;
import android.os.Build;

/** Audio helper: whether the media stream is muted. */
public final class t8 {

    public static boolean e(AudioManager audioManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
        }
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }
}
