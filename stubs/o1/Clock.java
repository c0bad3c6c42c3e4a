// Stands for media3's player (ExoPlayer) under the name the film overlay gives it (OverlayController.composition):
// the stand-in's player (o1.C_2, through I1.e_2) is one. setRunning = setPlayWhenReady, release, setCallback(null) =
// clear the video surface, frameState.timestamp = the playback position when it last stopped; m/l = seek to the
// previous/next film.
package o1;

public abstract class Clock {
    public final FrameState frameState = new FrameState();

    public abstract void setRunning(boolean running);

    public abstract void release();

    public abstract void setCallback(Object callback);

    public abstract void m();

    public abstract void l();

    public static final class FrameState {
        public long timestamp;
    }
}
