/*
 * Copies a video player's events into caller-owned Compose state. Video size updates the aspect
 * ratio, and a first frame shows the video and records the item id as played. An item change hides
 * the video for most reasons, updates the current name and increments a counter. Playback state 2
 * hides the video, and state 3 shows it while d() is true. An error logs and hands over to
 * ScreenComposables.advancePlayback with onFailure. Every other callback has an empty body.
 */
package app.wallpaper2;

import app.diagnostics.DiagLog;
import app.media.ScreensaverVideo;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ScreensaverPlayerListener implements f1.K_2 {
    public final o1.q_2 player;
    /**
     * Holds the ids of items that reached a first frame. This listener only ever adds to the set
     * and never clears it.
     */
    public final HashSet playedIds;
    public final A.l0_2 videoVisible;
    public final A.r0_2 aspectRatio;
    public final Map videosById;
    public final A.l0_2 currentName;
    public final A.s0_2 transitionCount;
    public final l3.a_2 onFailure;

    public ScreensaverPlayerListener(o1.q_2 player, HashSet playedIds, A.l0_2 videoVisible, A.r0_2 aspectRatio, Map videosById, A.l0_2 currentName, A.s0_2 transitionCount, l3.a_2 onFailure) {
        this.player = player;
        this.playedIds = playedIds;
        this.videoVisible = videoVisible;
        this.aspectRatio = aspectRatio;
        this.videosById = videosById;
        this.currentName = currentName;
        this.transitionCount = transitionCount;
        this.onFailure = onFailure;
    }

    @Override
    public final void A(int i, int i10) {
    }

    @Override
    public final void C(f1.I_2 i_) {
    }

    @Override
    public final void D(f1.J_2 j_) {
    }

    @Override
    public final void E(boolean z10) {
    }

    @Override
    public final void a(f1.b0_2 videoSize) {
        m3.i_2.e(videoSize, "videoSize");
        int width = videoSize.a;
        // Zero or negative dimensions are skipped, so the ratio never divides by zero and never
        // turns negative.
        if (width <= 0) {
            return;
        }
        int height = videoSize.b;
        if (height <= 0) {
            return;
        }
        // Width is scaled by videoSize.c before the division; for example 1920x1080 with c = 1
        // gives about 1.778.
        float ratio = width * videoSize.c / height;
        this.aspectRatio.i(ratio);
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void c(int i) {
    }

    @Override
    public final void e(int i) {
    }

    @Override
    public final void f(f1.H_2 h_) {
    }

    @Override
    public final void g(f1.L_2 l_, f1.L_2 l_2, int i) {
    }

    @Override
    public final void h(boolean z10) {
    }

    @Override
    public final void i(f1.E_2 e_) {
    }

    @Override
    public final void j(f1.H_2 error) {
        m3.i_2.e(error, "error");
        kotlin.collections.ArrayDeque entries = DiagLog.entries;
        DiagLog.log("local screensaver failed: ".concat(error.a()));
        // The error message is logged before playback moves on, so every failure shows up in
        // DiagLog.
        ScreenComposables.advancePlayback(this.player, this.onFailure, this.videoVisible, this.transitionCount);
    }

    @Override
    public final void k() {
        ScreenComposables.setFlag(this.videoVisible, true);
        // Assumes the player is an I1.e_2; any other player throws ClassCastException here.
        I1.e_2 basePlayer = (I1.e_2) this.player;
        f1.z_2 mediaItem = basePlayer.b();
        if (mediaItem != null) {
            String str = mediaItem.a;
            if (str != null) {
                this.playedIds.add(str);
            }
        }
        kotlin.collections.ArrayDeque entries = DiagLog.entries;
        f1.z_2 current = basePlayer.b();
        DiagLog.log("local screensaver first frame: " + (current != null ? current.a : null));
    }

    @Override
    public final void l(boolean z10) {
    }

    @Override
    public final void n(f1.V_2 v_2) {
    }

    @Override
    public final void o(List list) {
    }

    @Override
    public final void p(f1.z_2 mediaItem, int i) {
        String str;
        // Reasons 0 and 1 leave the video visible. Any other reason hides it until a first frame
        // or state 3 shows it again.
        if (i != 1 && i != 0) {
            ScreenComposables.setFlag(this.videoVisible, false);
        }
        ScreensaverVideo screensaverVideo = null;
        if (mediaItem != null && (str = mediaItem.a) != null) {
            screensaverVideo = (ScreensaverVideo) this.videosById.get(str);
        }
        // A null item, a null id, or an id missing from videosById sets the name to null.
        this.currentName.setValue(screensaverVideo != null ? screensaverVideo.videoName : null);
        A.s0_2 transitionCount = this.transitionCount;
        // The counter goes up on every transition, whatever the reason.
        transitionCount.i(transitionCount.h() + 1);
    }

    @Override
    public final void r(int i, boolean z10) {
    }

    @Override
    public final void s(int i, boolean z10) {
    }

    @Override
    public final void t(f1.X_2 x_2) {
    }

    @Override
    public final void u(float f10) {
    }

    @Override
    public final void v(h1.c_2 c_2) {
    }

    @Override
    public final void w(int i) {
    }

    @Override
    public final void x(int i) {
        // State 3 shows the video only while d() on the player is true; all other states leave the
        // flag as it is.
        if (i == 2) {
            ScreenComposables.setFlag(this.videoVisible, false);
        } else if (i == 3 && ((I1.e_2) this.player).d()) {
            ScreenComposables.setFlag(this.videoVisible, true);
        }
    }

    @Override
    public final void y(f1.C_2 c_2) {
    }
}
