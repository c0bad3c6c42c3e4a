/*
 * Mirrors TvView input events into three state holders and writes diagnostic lines to DiagLog.
 * connected becomes true only when video becomes available, and false on connection failure,
 * disconnection or loss of video. videoVisible receives 0 through i when video appears.
 * videoBlocked is written only when video becomes unavailable, so it keeps its last value through
 * later events.
 */
package app.wallpaper2;

import android.media.tv.TvView;
import app.diagnostics.DiagLog;

public final class TvInputListener extends TvView.TvInputCallback {

    public final A.l0_2 connected;
    public final A.s0_2 videoVisible;
    public final A.l0_2 videoBlocked;

    public TvInputListener(A.l0_2 connected, A.s0_2 videoVisible, A.l0_2 videoBlocked) {
        super();
        this.connected = connected;
        this.videoVisible = videoVisible;
        this.videoBlocked = videoBlocked;
    }

    @Override
    public final void onConnectionFailed(String id) {
        m3.i_2.e(id, "id");
        kotlin.collections.ArrayDeque info = DiagLog.recentLines;
        String msg = "input wallpaper: could not connect to ".concat(id);
        DiagLog.logLine(msg);
        Object bool = Boolean.FALSE;
        connected.setValue(bool);
    }

    @Override
    public final void onDisconnected(String id) {
        m3.i_2.e(id, "id");
        Object bool = Boolean.FALSE;
        connected.setValue(bool);
    }

    @Override
    public final void onVideoAvailable(String id) {
        m3.i_2.e(id, "id");
        Object bool = Boolean.TRUE;
        connected.setValue(bool);
        videoVisible.i(0);
    }

    @Override
    public final void onVideoUnavailable(String id, int reason) {
        m3.i_2.e(id, "id");
        kotlin.collections.ArrayDeque info = DiagLog.recentLines;
        String msg = "input wallpaper: no picture from " + id + " (reason " + reason + ")";
        DiagLog.logLine(msg);
        Object bool = Boolean.FALSE;
        connected.setValue(bool);
        // videoBlocked is true only for reason code 2; any other reason stores false.
        Boolean blocked = reason == 2;
        videoBlocked.setValue(blocked);
    }
}
