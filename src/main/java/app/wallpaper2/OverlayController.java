package app.wallpaper2;

import app.main.ComposeHelper;
import app.main.MutableStateValue;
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

    public final QualityLevels getContent() {
        return (QualityLevels) this.contentState.getValue();
    }

    public final boolean isVisible() {
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }

    /** The film's picture is not up over the wallpaper (stopped, or not started yet): the backdrop shows. */
    public final boolean isStopped() {
        return !isVisible();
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
}
