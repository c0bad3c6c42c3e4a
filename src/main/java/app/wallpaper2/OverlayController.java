package app.wallpaper2;

import app.main.ComposeHelper;
import app.main.MutableStateValue;
import androidx.media3.exoplayer.ExoPlayer;
import app.media.QualityLevels;
import h1.ClockKey;
import o1.Clock;
import u2.EmptyContext;

/**
 * holds overlay content and visibility as state; current is the active controller, cleared by
 * DisposeAction kind 0
 */
public final class OverlayController {

    public static OverlayController current;
    public final MutableStateValue contentState = ComposeHelper.createState(null);
    public final MutableStateValue visibleState = ComposeHelper.createState(Boolean.FALSE);
    public boolean pending;
    public Clock composition;
    /** The film the player started with; a change restarts the film's effects. */
    public final MutableStateValue currentFilm = ComposeHelper.createState(null);
    /** The frame the glass shows, taken from the film. */
    public final MutableStateValue frame = ComposeHelper.createState(null);
    /** The film's frame kept for its stop, or null. */
    public VideoFrame lastFrame;
    /** The film played since it was last stopped, so its stop point counts. */
    public boolean hasPlayed;
    /** The film's surface has drawn since it started. */
    public final MutableStateValue readyState = ComposeHelper.createState(Boolean.FALSE);

    public final QualityLevels getContent() {
        return (QualityLevels) this.contentState.getValue();
    }

    public final boolean isVisible() {
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }

    /** The film has not drawn since it started, or has stopped (showFilm's ready flag): the backdrop shows over it. */
    public final boolean isStopped() {
        return !((Boolean) this.readyState.getValue()).booleanValue();
    }

    /** The clip the film shows: the selected catalogue video, its cover the poster; null when that is no video. */
    public final app.media.ClipInfo getCurrentClip() {
        app.media.CatalogEntry entry = app.media.WallpaperRepository.current();
        return entry != null && entry.isVideo ? new app.media.ClipInfo(entry.cover) : null;
    }

    /**
     * stops the composition clock, releases it and detaches its callback; the field keeps the
     * clock, so a second call repeats this on it
     */
    public final void dismiss() {
        Clock clock = this.composition;
        // nothing happens when no clock is attached
        if (clock != null) {
            clock.setRunning(false);
            clock.release();
            clock.setCallback(null);
            Object obj = ClockKey.INSTANCE;
            EmptyContext emptyContext = EmptyContext.EMPTY;
            long j = clock.frameState.timestamp;
            new ClockKey(emptyContext);
        }
    }

    public final void setVisible(boolean z) {
        this.visibleState.setValue(Boolean.valueOf(z));
    }

    /** The film's player (composition; WallpaperFilmCoroutine builds it): the stand-in's players are Clocks. */
    public final ExoPlayer getPlayer() {
        return (ExoPlayer) this.composition;
    }

    public final void setPlayer(ExoPlayer player) {
        this.composition = (Clock) player;
    }

    /** The film selected for the surface (a composition reading it restarts with it). */
    public final Object selection() {
        return this.currentFilm.getValue();
    }

    public final void setReady(boolean ready) {
        this.readyState.setValue(Boolean.valueOf(ready));
    }

    /** The overlay (the film's picture over the wallpaper) is up. */
    public final boolean isShowing() {
        return isVisible();
    }
}
