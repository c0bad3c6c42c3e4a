/**
 * Stand-in for DKPlayer's AbstractPlayer, R8-renamed to a (xyz.doikki.videoplayer.player.a): the
 * engine a VideoView drives. An engine reports back through its EventListener, whose R8 names
 * follow VideoView's overrides: c() error, d() completion, e(what, extra) info, onPrepared().
 */
package xyz.doikki.videoplayer.player;

import android.view.SurfaceHolder;

import java.util.Map;

public abstract class a {
    public interface EventListener {
        /** The engine failed. */
        void c();

        /** Playback reached the end. */
        void d();

        /** Engine info: 3 rendering started, 701 buffering started, 702 buffering ended. */
        void e(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }

    protected EventListener mEventListener;

    public abstract void initPlayer();

    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setVolume(float left, float right);

    public abstract void setLooping(boolean looping);
}
