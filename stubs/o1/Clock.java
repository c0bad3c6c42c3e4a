// Stands for media3's player (ExoPlayer) as the film overlay holds and releases it, until the media3 stand-in on
// android.media.MediaPlayer joins with the film files: setRunning (play when ready), release, setCallback (the video
// surface's listener), frameState.timestamp (the playback position).
package o1;

public abstract class Clock {
    public final FrameState frameState = new FrameState();

    public abstract void setRunning(boolean running);

    public abstract void release();

    public abstract void setCallback(Object callback);

    public static final class FrameState {
        public long timestamp;
    }
}
