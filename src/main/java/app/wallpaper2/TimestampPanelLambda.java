/*
 * Keeps the arguments of ScreenComposables.VideoWallpaperPlayer so it can be called again with a
 * new composer. g() checks the Integer only through its cast and forwards changedFlags with its
 * lowest bit set through A.b_2.A.
 */
package app.wallpaper2;

import java.time.LocalDateTime;

import java.util.List;

public final class TimestampPanelLambda implements l3.e_2 {
    public final List videos;
    public final LocalDateTime time;
    public final z3.r_2 source;
    public final l3.a_2 action;
    public final int changedFlags;

    public TimestampPanelLambda(List videos, LocalDateTime time, z3.r_2 source, l3.a_2 action, int changedFlags) {
        this.videos = videos;
        this.time = time;
        this.source = source;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        A.v_2 composer = (A.v_2) obj;
        ((Integer) obj2).intValue();
        // Example: changedFlags 6 becomes 7, and 7 stays 7, before it is passed to A.b_2.A.
        ScreenComposables.VideoWallpaperPlayer(this.videos, this.time, this.source, this.action, composer, A.b_2.A(this.changedFlags | 1));
        return W2.o_2.a;
    }
}
