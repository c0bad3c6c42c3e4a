package app.playback;

import main.LeafSource;
import app.main.PlayerListener;
import app.main.SourceInfo;

import host.PlayerHost;

import media.PlayerEvents;
import media.TimelineState;

import android.util.Pair;

import player.MediaInfo;
import player.MediaWindow;
import player.PlaybackController;
import player.TimelineWindow;

import util.HandlerBridge;
import util.HandlerMessage;
import util.TagRegistry;
import util.ThreadAssert;

import java.util.ArrayList;
import java.util.List;

import engine.Clock;
import engine.PlaybackSnapshot;
import engine.PlaybackUtils;
import engine.WindowList;

/**
 * Every method here casts this to Clock, so a subclass that is not a Clock fails with
 * ClassCastException on the first call. The window field holds whatever the chosen constructor
 * stored.
 */
public abstract class PlayerBase implements PlaybackController {
    public Object window;

    public PlayerBase() {
    }

    /**
     * A null children list counts as a match for any obj, while an empty list gives false. Nested
     * SourceInfo children are searched depth-first, and the search stops at the first hit. Any
     * other child type throws.
     */
    public boolean hasMatchingSource(SourceInfo sourceInfo, Object obj) {
        boolean z;
        ArrayList arrayList = sourceInfo.children;
        if (arrayList == null) {
            return true;
        }
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                return false;
            }
            Object obj2 = arrayList.get(i);
            if (obj2 instanceof LeafSource) {
                z = obj2.equals(obj);
            } else if (obj2 instanceof SourceInfo) {
                z = hasMatchingSource((SourceInfo) obj2, obj);
            } else {
                throw new IllegalStateException(("Unexpected child source info " + obj2).toString());
            }
            if (z) {
                return true;
            }
            i++;
        }
    }

    @Override
    public MediaInfo getCurrentMediaItem() {
        Clock clock = (Clock) this;
        TimelineWindow w = clock.currentTimeline();
        // An empty timeline has no current item, so this returns null rather than asking for a
        // window.
        if (w.isEmpty()) {
            return null;
        }
        // This cast only holds when window was built by the int constructor with 3.
        return w.getWindow(clock.currentIndex(), (MediaWindow) this.window, 0L).mediaInfo;
    }

    @Override
    public boolean isPlaying() {
        Clock clock = (Clock) this;
        // Playing needs all three: state 3, playWhenReady set and a suppression reason of 0.
        if (clock.playbackState() != 3) {
            return false;
        }
        clock.checkThread();
        if (!clock.playbackInfo.playWhenReady) {
            return false;
        }
        clock.checkThread();
        if (clock.playbackInfo.suppressionReason != 0) {
            return false;
        }
        return true;
    }

    public void onEvents(PlayerEvents playerEvents) {
    }

    public void onSourceInfoUpdated(SourceInfo sourceInfo, Object obj) {
    }

    public void onStop() {
    }

    @Override
    public void removeMediaItem(int i) {
        // This removes the one-item range [i, i+1). The i2 >= i check catches overflow: i =
        // Integer.MAX_VALUE gives a negative i2 and fails it.
        int i2 = i + 1;
        Clock clock = (Clock) this;
        clock.checkThread();
        int i3 = 0;
        ThreadAssert.check(i >= 0 && i2 >= i);
        ArrayList arrayList = clock.items;
        int size = arrayList.size();
        // The end is clamped to the list size. With 3 items, i = 2 removes [2, 3) and i = 5
        // removes nothing.
        int min = Math.min(i2, size);
        if (i < size && i != min) {
            PlaybackSnapshot playbackInfo = clock.playbackInfo;
            // Index, position and timeline are read before removeRange, because the removal
            // changes items.
            int x = clock.windowIndexOf(playbackInfo);
            long q = clock.positionOf(playbackInfo);
            TimelineWindow timelineWindow = playbackInfo.timeline;
            // The size before removal, used below to tell whether the tail of the list was
            // removed.
            int size2 = arrayList.size();
            clock.pendingOperations++;
            clock.removeRange(i, min);
            WindowList windowList = new WindowList(arrayList, clock.sessionInfo);
            Pair pair;
            // When both timelines have items, the current period is kept if it survives. Otherwise
            // playback moves to the next window's default position. If there is none, index and
            // time are both unset (Long.MIN_VALUE + 1).
            if (!timelineWindow.isEmpty() && !windowList.isEmpty()) {
                pair = timelineWindow.periodPosition((MediaWindow) clock.window, clock.period, x, TagRegistry.toMicros(q));
                Object obj2 = pair.first;
                if (windowList.indexOf(obj2) == -1) {
                    int newIndex = PlaybackUtils.resolveSubsequentIndex((MediaWindow) clock.window, clock.period, clock.repeatMode, false, obj2, timelineWindow, windowList);
                    if (newIndex != -1) {
                        MediaWindow mediaWindow = (MediaWindow) clock.window;
                        windowList.getWindow(newIndex, mediaWindow, 0L);
                        pair = clock.resolvePosition(windowList, newIndex, TagRegistry.toMillis(mediaWindow.defaultPosition));
                    } else {
                        pair = clock.resolvePosition(windowList, -1, -9223372036854775807L);
                    }
                }
            } else {
                // A removal that empties a non-empty timeline unsets the position. Otherwise the
                // old index x and position q are kept.
                if (!timelineWindow.isEmpty() && windowList.isEmpty()) {
                    i3 = 1;
                }
                pair = clock.resolvePosition(windowList, i3 == 0 ? x : -1, i3 != 0 ? -9223372036854775807L : q);
            }
            PlaybackSnapshot newInfo = clock.updatePlaybackInfo(playbackInfo, windowList, pair);
            int i4 = newInfo.state;
            // Removing the tail that held the current window forces state 4. Example: 3 items,
            // current index 2, remove 2: windowCount becomes 2, and x = 2 >= 2.
            if (i4 != 1 && i4 != 4 && i < min && min == size2 && x >= newInfo.timeline.windowCount()) {
                newInfo = Clock.withState(newInfo, 4);
            }
            HandlerBridge handlerBridge = clock.internalPlayer.handler;
            handlerBridge.getClass();
            HandlerMessage message = HandlerBridge.obtain();
            // The internal player gets message 20 with the same clamped range (i, min).
            message.message = handlerBridge.handler.obtainMessage(20, i, min, clock.sessionInfo);
            message.send();
            // The third argument is true only when the current period uid changed.
            clock.applyPlaybackInfo(newInfo, 0, !newInfo.periodId.uid.equals(clock.playbackInfo.periodId.uid), 4, clock.currentPositionOf(newInfo), -1, false);
        }
    }

    @Override
    public void seekToPrevious() {
        Clock clock = (Clock) this;
        TimelineWindow w = clock.currentTimeline();
        int d;
        if (w.isEmpty()) {
            d = -1;
        } else {
            int t = clock.currentIndex();
            clock.checkThread();
            int mode = clock.repeatMode;
            // Repeat mode 1 is looked up as 0; every other mode passes through unchanged.
            int i3 = mode == 1 ? 0 : mode;
            clock.checkThread();
            d = w.previousIndex(t, i3, false);
        }
        // -1 means there is no target and nothing seeks. A target equal to the current index seeks
        // with true, any other index with false.
        if (d == -1) {
            clock.checkThread();
        } else if (d == clock.currentIndex()) {
            seekToIndex(clock.currentIndex(), true);
        } else {
            seekToIndex(d, false);
        }
    }

    @Override
    public void seekToNext() {
        Clock clock = (Clock) this;
        TimelineWindow w = clock.currentTimeline();
        int k;
        if (w.isEmpty()) {
            k = -1;
        } else {
            int t = clock.currentIndex();
            clock.checkThread();
            int mode = clock.repeatMode;
            // As in seekToPrevious, mode 1 is mapped to 0 for the lookup.
            int i3 = mode == 1 ? 0 : mode;
            clock.checkThread();
            k = w.nextIndex(t, i3);
        }
        if (k == -1) {
            clock.checkThread();
        } else if (k == clock.currentIndex()) {
            seekToIndex(clock.currentIndex(), true);
        } else {
            seekToIndex(k, false);
        }
    }

    public abstract PlayerListener wrapEvent(PlayerEvents playerEvents, PlayerListener playerListener);

    /**
     * Here window holds the host, so the MediaWindow casts above would fail for such an instance.
     */
    public PlayerBase(PlayerHost host) {
        this.window = host;
    }

    public abstract void seekToIndex(int i, boolean z);

    public abstract TimelineState updateTimeline(TimelineState timeline, List list);

    public PlayerBase(int i) {
        // Only 3 gives a MediaWindow; any other value, including 0, gives an ArrayList.
        switch (i) {
            case 3:
                this.window = new MediaWindow();
                return;
            default:
                this.window = new ArrayList();
                return;
        }
    }
}
