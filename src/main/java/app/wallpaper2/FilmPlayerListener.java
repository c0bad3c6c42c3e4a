/*
 * Reacts to player events for a playlist of films, acting on three callbacks and leaving the rest
 * empty. On an item change (p) it records the index and may clear the first-frame flag; on a
 * rendered frame (k) it logs the startup time and resets the error count; on an error (j) it walks
 * a fallback ladder. The ladder, in order, is a delayed retry at the same quality, a step to
 * another quality, a switch to legacy-device mode, and last a player reset with the error count
 * raised. State holders are shared with the caller and with ClockScreenKt's static fields, and
 * every error path bumps retryCount.
 */
package app.wallpaper2;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import app.diagnostics.DiagLog;
import app.media.VideoQuality;
import app.media.DisplayModeMap;
import java.util.List;

public final class FilmPlayerListener implements f1.K_2 {
    public final o1.q_2 player;
    /**
     * Elapsed-realtime timestamp, used only to report how long the first frame took.
     */
    public final long startTime;
    public final A.l0_2 firstFrameRendered;
    public final A.l0_2 hasStarted;
    public final A.s0_2 errorCount;
    public final A.s0_2 lastPosition;
    public final A.s0_2 retryCount;
    public final List tracks;
    public final Handler handler;
    public final A.l0_2 retrying;
    public final A.l0_2 quality;
    /**
     * Start position handed to the delayed retry; RetryLoadRunnable applies it only when the
     * player is on item 0.
     */
    public final long startPositionMs;

    public FilmPlayerListener(o1.q_2 player, long startTime,
                              A.l0_2 firstFrameRendered,
                              A.l0_2 hasStarted,
                              A.s0_2 errorCount, A.s0_2 lastPosition,
                              A.s0_2 retryCount, List tracks,
                              Handler handler, A.l0_2 retrying,
                              A.l0_2 quality, long startPositionMs) {
        this.player = player;
        this.startTime = startTime;
        this.firstFrameRendered = firstFrameRendered;
        this.hasStarted = hasStarted;
        this.errorCount = errorCount;
        this.lastPosition = lastPosition;
        this.retryCount = retryCount;
        this.tracks = tracks;
        this.handler = handler;
        this.retrying = retrying;
        this.quality = quality;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public final void A(int first, int second) {}

    @Override
    public final void C(f1.I_2 value) {}

    @Override
    public final void D(f1.J_2 value) {}

    @Override
    public final void E(boolean enabled) {}

    @Override
    public final void a(f1.b0_2 value) {}

    @Override
    public final void b(int value) {}

    @Override
    public final void c(int value) {}

    @Override
    public final void e(int value) {}

    @Override
    public final void f(f1.H_2 error) {}

    @Override
    public final void g(f1.L_2 oldPosition, f1.L_2 newPosition, int reason) {}

    @Override
    public final void h(boolean enabled) {}

    @Override
    public final void i(f1.E_2 value) {}

    @Override
    public final void j(f1.H_2 error) {
        m3.i_2.e(error, "error");
        int code = error.h;
        String errorMsg = error.a();
        I1.e_2 playerBase = (I1.e_2) this.player;
        f1.z_2 media = playerBase.b();
        // The URI is only used in the log line; it stays null when the player has no current item
        // or that item has no local configuration.
        Uri mediaUri = null;
        if (media != null) {
            f1.w_2 localConfig = media.b;
            if (localConfig != null) {
                mediaUri = localConfig.a;
            }
        }
        DiagLog.logLine("aerial film failed (" + errorMsg + "): " + mediaUri);
        // Clearing this flag makes the next rendered frame log its startup time again in k().
        this.firstFrameRendered.setValue(false);

        o1.C_2 clockObj = (o1.C_2) this.player;
        int currentIndex = clockObj.t();

        // Check if current item is local video
        boolean isLocal = false;
        List trackList = this.tracks;
        Object currentItem = X2.o_2.o0(currentIndex, trackList);
        if (!(currentItem instanceof LocalVideo)) {
            isLocal = false;
        } else {
            isLocal = true;
        }

        boolean playing = (Boolean) this.hasStarted.getValue();
        // The same-quality retry is tried only before anything has played, while no retry is
        // pending, for non-local items, and only for codes inside
        // ClockScreenKt.retryableErrorCodes, inclusive at both ends.
        if (!playing && !(Boolean) this.retrying.getValue() && !isLocal) {
            // Not playing, not retrying, not local video
            r3.b_2 tokenRange = ClockScreenKt.retryableErrorCodes;
            int tokenStart = tokenRange.h;
            int tokenEnd = tokenRange.i;
            if (tokenStart <= code && code <= tokenEnd) {
                // While retrying stays true, later errors skip this branch, so the 1500 ms wait
                // cannot schedule a second retry from here.
                this.retrying.setValue(true);
                DiagLog.logLine("trying " + ((VideoQuality) this.quality.getValue()).label + " again in 1500 ms");

                // Post retry task
                RetryLoadRunnable retryTask = new RetryLoadRunnable(
                        this.player, this.startPositionMs, this.tracks, this.quality
                );
                this.handler.postDelayed(retryTask, 1500L);

                A.s0_2 retryCounter = this.retryCount;
                int count = retryCounter.h();
                this.retryCount.i(count + 1);
                return;
            }
        }

        // Second rung: a non-local item not already at Hd, with a code in the same range, switches
        // quality and reloads the playlist from the current index at position 0.
        if (!isLocal) {
            VideoQuality currentQuality = (VideoQuality) this.quality.getValue();
            VideoQuality hdQuality = VideoQuality.Hd;
            if (currentQuality != hdQuality) {
                r3.b_2 tokenRange = ClockScreenKt.retryableErrorCodes;
                int tokenStart = tokenRange.h;
                int tokenEnd = tokenRange.i;
                if (tokenStart <= code && code <= tokenEnd) {
                    VideoQuality oldQuality = (VideoQuality) this.quality.getValue();
                    m3.i_2.e(oldQuality, "quality");
                    int[] qualityMapping = DisplayModeMap.$SwitchMap$app$media$VideoQuality;
                    VideoQuality nextQuality;
                    // DisplayModeMap maps the quality's ordinal to a case number; case 1 moves to
                    // Uhd and every other case to Hd.
                    switch (qualityMapping[oldQuality.ordinal()]) {
                        case 1:
                            nextQuality = VideoQuality.Uhd;
                            break;
                        default:
                            nextQuality = hdQuality;
                            break;
                    }
                    // The chosen quality is also written to the static
                    // ClockScreenKt.themeOverride, so code outside this listener sees it.
                    ClockScreenKt.themeOverride = nextQuality;

                    VideoQuality oldQuality2 = (VideoQuality) this.quality.getValue();
                    m3.i_2.e(oldQuality2, "quality");
                    VideoQuality actualNextQuality;
                    switch (qualityMapping[oldQuality2.ordinal()]) {
                        case 1:
                            actualNextQuality = VideoQuality.Uhd;
                            break;
                        default:
                            actualNextQuality = hdQuality;
                            break;
                    }
                    // Computed from the still-unchanged quality, so this equals nextQuality.
                    this.quality.setValue(actualNextQuality);

                    o1.q_2 currentPlayer = this.player;
                    o1.C_2 clock2 = (o1.C_2) currentPlayer;
                    int idx = clock2.t();
                    ClockScreenKt.enqueuePlaylist(currentPlayer, this.tracks, this.quality, idx, 0L);

                    A.s0_2 retryCounter2 = this.retryCount;
                    int count2 = retryCounter2.h();
                    this.retryCount.i(count2 + 1);
                    return;
                }
            }
        }

        // Third rung, taken only while the static isLegacyDevice flag is false: it sets the flag
        // and reloads the playlist. Once the flag is set, or for local items, errors fall through
        // to a player reset.
        if (!isLocal && !(Boolean) ClockScreenKt.isLegacyDevice.getValue()) {
            ClockScreenKt.isLegacyDevice.setValue(true);
            o1.q_2 currentPlayer = this.player;
            o1.C_2 clock3 = (o1.C_2) currentPlayer;
            int idx = clock3.t();
            ClockScreenKt.enqueuePlaylist(currentPlayer, this.tracks, this.quality, idx, 0L);
        } else {
            A.s0_2 errCounter = this.errorCount;
            int errCount = errCounter.h();
            this.errorCount.i(errCount + 1);
            // This raised error count goes back to 0 in k() on the next rendered frame.
            ClockScreenKt.resetPlayer(this.player, this.firstFrameRendered, 1);
        }

        A.s0_2 retryCounter3 = this.retryCount;
        int count3 = retryCounter3.h();
        this.retryCount.i(count3 + 1);
    }

    @Override
    public final void k() {
        // The log line is written only when the flag was false on entry; later frames just set the
        // flags again.
        if (!(Boolean) this.firstFrameRendered.getValue()) {
            I1.e_2 playerBase = (I1.e_2) this.player;
            f1.z_2 media = playerBase.b();
            String mediaId = (media != null) ? media.a : null;
            long elapsed = SystemClock.elapsedRealtime() - this.startTime;
            DiagLog.logLine("first frame of " + mediaId + " after " + elapsed + " ms");
        }
        this.firstFrameRendered.setValue(true);
        this.hasStarted.setValue(true);
        // Any rendered frame restarts the error count from 0.
        this.errorCount.i(0);
    }

    @Override
    public final void l(boolean enabled) {}

    @Override
    public final void n(f1.V_2 value) {}

    @Override
    public final void o(List items) {}

    /**
     * Item change: records the new index and bumps retryCount; for any reason other than 1 the
     * first-frame flag is cleared, so the next frame is timed and logged.
     */
    @Override
    public final void p(f1.z_2 mediaItem, int reason) {
        o1.q_2 playerObj = this.player;
        o1.C_2 clockObj = (o1.C_2) playerObj;
        int index = clockObj.t();
        this.lastPosition.i(index);
        A.s0_2 retryCounter = this.retryCount;
        int count = retryCounter.h();
        this.retryCount.i(count + 1);
        if (reason != 1) {
            this.firstFrameRendered.setValue(false);
        }
    }

    @Override
    public final void r(int value, boolean flag) {}

    @Override
    public final void s(int value, boolean flag) {}

    @Override
    public final void t(f1.X_2 value) {}

    @Override
    public final void u(float value) {}

    @Override
    public final void v(h1.c_2 value) {}

    @Override
    public final void w(int value) {}

    @Override
    public final void x(int value) {}

    @Override
    public final void y(f1.C_2 value) {}
}
