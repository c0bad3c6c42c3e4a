/*
 * Delayed task posted by FilmPlayerListener that reloads the playlist at the player's current
 * item. The saved start position is applied only when that item is index 0, so a retry on item 2
 * starts from 0 ms. retryState is the quality holder the listener passes in.
 */
package app.wallpaper2;

import java.util.List;

public final class RetryLoadRunnable implements Runnable {
    public final o1.q_2 player;
    public final long startPosition;
    public final List tracks;
    public final A.l0_2 retryState;

    public RetryLoadRunnable(o1.q_2 player, long startPosition,
                             List tracks, A.l0_2 retryState) {
        this.player = player;
        this.startPosition = startPosition;
        this.tracks = tracks;
        this.retryState = retryState;
    }

    @Override
    public final void run() {
        o1.C_2 playerObj = (o1.C_2) this.player;
        int mediaItemIndex = playerObj.t();
        // Resume from the saved position only on the first item
        long startPos = (playerObj.t() != 0) ? 0L : this.startPosition;
        ClockScreenKt.enqueuePlaylist(playerObj, this.tracks, this.retryState, mediaItemIndex, startPos);
    }
}
