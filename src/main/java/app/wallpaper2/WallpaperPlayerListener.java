/*
 * Listens to a video player and drives wallpaper composable state. Of its callbacks only E, j, k
 * and x do anything; all others are empty. k sets settings.h and publishes player.d() to
 * readyState. E publishes settings.h or FALSE. j logs an error and then either calls player.j and
 * G, when more than one item is queued, or ends the hold. x ends the hold at state 4.
 */
package app.wallpaper2;

import app.diagnostics.DiagLog;

import java.util.List;

public final class WallpaperPlayerListener implements f1.K_2 {
    /**
     * Carries h, which k sets to true and E reads when enabled.
     */
    public final m3.n_2 settings;
    public final o1.C_2 player;
    public final A.l0_2 readyState;
    public final A.m1_2 wallpaperState;
    public final A.l0_2 fallbackState;
    public final A.m1_2 fallbackFlag;

    public WallpaperPlayerListener(m3.n_2 settings, o1.C_2 player, A.l0_2 readyState, A.m1_2 wallpaperState, A.l0_2 fallbackState, A.m1_2 fallbackFlag) {
        this.settings = settings;
        this.player = player;
        this.readyState = readyState;
        this.wallpaperState = wallpaperState;
        this.fallbackState = fallbackState;
        this.fallbackFlag = fallbackFlag;
    }

    @Override
    public final void A(int first, int second) {
    }

    @Override
    public final void b(int value) {
    }

    @Override
    public final void C(f1.I_2 value) {
    }

    @Override
    public final void D(f1.J_2 value) {
    }

    @Override
    public final void E(boolean enabled) {
        Boolean bool;
        // When enabled, readyState receives settings.h, the value k last stored. When disabled, it
        // always receives FALSE.
        if (enabled) {
            bool = this.settings.h;
        } else {
            bool = Boolean.FALSE;
        }
        this.readyState.setValue(bool);
    }

    @Override
    public final void a(f1.b0_2 value) {
    }

    @Override
    public final void c(int value) {
    }

    @Override
    public final void e(int value) {
    }

    @Override
    public final void f(f1.H_2 value) {
    }

    @Override
    public final void g(f1.L_2 first, f1.L_2 second, int code) {
    }

    @Override
    public final void h(boolean enabled) {
    }

    @Override
    public final void i(f1.E_2 value) {
    }

    @Override
    public final void j(f1.H_2 error) {
        m3.i_2.e(error, "error");
        kotlin.collections.ArrayDeque recentLines = DiagLog.recentLines;
        // Every error is logged first, with error.a() in the message, before the player is
        // touched.
        DiagLog.logLine("video wallpaper failed (" + error.a() + ")");
        o1.C_2 player = this.player;
        // With more than one item queued, move on and keep playing instead of giving up
        if (player.w().o() > 1) {
            // Calls player.j with player.t() and then G, only while w().o() reports more than one
            // item.
            player.j(player.t());
            player.G();
        } else if (((Boolean) this.wallpaperState.getValue()).booleanValue()) {
            // With one queued item or none, the hold ends only if wallpaperState is true.
            // Otherwise the error causes nothing beyond the log line.
            ScreenComposables.onWallpaperHoldEnd(this.wallpaperState, this.fallbackState, this.fallbackFlag);
        }
    }

    @Override
    public final void k() {
        // Sets h before publishing, so a later E(true) also reads true.
        this.settings.h = true;
        this.readyState.setValue(this.player.d());
    }

    @Override
    public final void p(f1.z_2 value, int code) {
    }

    @Override
    public final void u(float value) {
    }

    @Override
    public final void r(int value, boolean enabled) {
    }

    @Override
    public final void l(boolean enabled) {
    }

    @Override
    public final void n(f1.V_2 value) {
    }

    @Override
    public final void o(List list) {
    }

    @Override
    public final void v(h1.c_2 value) {
    }

    @Override
    public final void w(int value) {
    }

    @Override
    public final void s(int value, boolean enabled) {
    }

    @Override
    public final void t(f1.X_2 value) {
    }

    @Override
    public final void x(int state) {
        // 4 is the ended playback state
        if (state == 4) {
            // Ends the hold with the same call and the same three states as the single-item error
            // path in j.
            ScreenComposables.onWallpaperHoldEnd(this.wallpaperState, this.fallbackState, this.fallbackFlag);
        }
    }

    @Override
    public final void y(f1.C_2 value) {
    }
}
