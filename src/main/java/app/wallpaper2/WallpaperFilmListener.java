/*
 * Listens to the wallpaper film's player and turns its events into shared state. k marks the film
 * prepared and ready, publishes whether it plays and clears the failure count; E publishes playing
 * only once prepared. j counts errors and restarts the player until the third, after which it
 * hands the end over when one is awaited. p publishes the aerial matching the new item, and p, x
 * and j can each call CoroutineBridge.handOver with onEnd and endState. All other callbacks do
 * nothing.
 */
package app.wallpaper2;

import app.diagnostics.DiagLog;
import app.media.QualityLevels;

import java.util.Iterator;
import java.util.List;

public final class WallpaperFilmListener implements f1.K_2 {
    public final m3.n_2 prepared;
    public final Trigger trigger;
    public final o1.C_2 player;
    public final m3.p_2 failures;
    public final A.l0_2 playing;
    public final List aerials;
    public final A.l0_2 waitingForEnd;
    public final A.l0_2 onEnd;
    public final A.l0_2 endState;

    public WallpaperFilmListener(m3.n_2 prepared, Trigger trigger, o1.C_2 player, m3.p_2 failures, A.l0_2 playing,
            List aerials, A.l0_2 waitingForEnd, A.l0_2 onEnd, A.l0_2 endState) {
        this.prepared = prepared;
        this.trigger = trigger;
        this.player = player;
        this.failures = failures;
        this.playing = playing;
        this.aerials = aerials;
        this.waitingForEnd = waitingForEnd;
        this.onEnd = onEnd;
        this.endState = endState;
    }

    @Override
    public final void A(int width, int height) {
    }

    @Override
    public final void C(f1.I_2 update) {
    }

    @Override
    public final void D(f1.J_2 update) {
    }

    @Override
    public final void E(boolean isPlaying) {
        // Stays false before k has set prepared.h, whatever the player reports.
        Boolean value = isPlaying && prepared.h;
        playing.setValue(value);
    }

    @Override
    public final void a(f1.b0_2 update) {
    }

    @Override
    public final void b(int value) {
    }

    @Override
    public final void c(int value) {
    }

    @Override
    public final void e(int value) {
    }

    @Override
    public final void f(f1.H_2 error) {
    }

    @Override
    public final void g(f1.L_2 oldPosition, f1.L_2 newPosition, int reason) {
    }

    @Override
    public final void h(boolean flag) {
    }

    @Override
    public final void i(f1.E_2 update) {
    }

    @Override
    public final void j(f1.H_2 error) {
        DiagLog.logLine("wallpaper film failed (" + error.a() + ")");
        // Pre-increment: the first and second errors retry; the third reaches 3 and stops retrying
        // until k resets the count to 0.
        if (++failures.h >= 3) {
            if ((Boolean) waitingForEnd.getValue()) {
                CoroutineBridge.handOver(onEnd, endState);
            }
            return;
        }
        o1.C_2 player = this.player;
        // Retrying calls l and then G on the player, in that order.
        player.l();
        player.G();
    }

    @Override
    public final void k() {
        prepared.h = true;
        trigger.ready = true;
        Boolean value = player.d();
        playing.setValue(value);
        failures.h = 0;
    }

    @Override
    public final void l(boolean flag) {
    }

    @Override
    public final void n(f1.V_2 update) {
    }

    @Override
    public final void o(List list) {
    }

    @Override
    public final void p(f1.z_2 item, int reason) {
        Iterator iterator = aerials.iterator();
        Object match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            // The id is compared with the item's id, or with null when there is no item; no match
            // sets the current aerial to null.
            if (((QualityLevels) match).id.equals(item != null ? item.a : null)) {
                break;
            }
        }
        QualityLevels aerial = (QualityLevels) match;
        trigger.current.setValue(aerial);
        if ((Boolean) waitingForEnd.getValue()) {
            A.l0_2 onEnd = this.onEnd;
            // Handing over here needs a waiting flag, a non-null onEnd and reason 1 all at once.
            if (onEnd.getValue() != null && reason == 1) {
                CoroutineBridge.handOver(onEnd, endState);
            }
        }
    }

    @Override
    public final void r(int value, boolean flag) {
    }

    @Override
    public final void s(int value, boolean flag) {
    }

    @Override
    public final void t(f1.X_2 update) {
    }

    @Override
    public final void u(float value) {
    }

    @Override
    public final void v(h1.c_2 cues) {
    }

    @Override
    public final void w(int value) {
    }

    @Override
    public final void x(int state) {
        // Only state 4 hands over, and only while waitingForEnd is true.
        if (state == 4 && (Boolean) waitingForEnd.getValue()) {
            CoroutineBridge.handOver(onEnd, endState);
        }
    }

    @Override
    public final void y(f1.C_2 update) {
    }
}
