/*
 * One two-field holder serving four callback interfaces. Each method casts $fraction and $progress
 * to the types that method expects, so an instance only works through the method that matches the
 * objects it was built with. The update path uses onProgress, which turns byte counts into a whole
 * percent and forwards each change to a Function1 through AppUpdater.mainHandler.
 */
package app.update;

import A.m0;

import app.aerial.ProgressListener;

import f1.M_2;
import f1.Q_2;

import n.u_2;

import v1.A_2;
import v1.G_2;
import v1.w_2;

public final class CallbackAdapter implements ProgressListener, i1.n_2, i1.m_2, i1.h_2 {
    public final Object $fraction;
    public final Object $progress;

    public CallbackAdapter(Object first, Object second) {
        this.$fraction = first;
        this.$progress = second;
    }

    @Override
    public void a(Object o) {
        p1.a_2 event = (p1.a_2) this.$fraction;
        w_2 loadData = (w_2) this.$progress;
        p1.h_2 target = (p1.h_2) o;
        A_2 periodId = event.d;
        // When the event has no periodId, nothing is stored on the target.
        if (periodId != null) {
            f1.p_2 format = loadData.b;
            p1.g_2 registry = target.c;
            Q_2 source = event.b;
            String key = registry.d(source, periodId);
            m0 pending = new m0(format, 29, key);
            int type = loadData.a;
            // types 0 and 2 share slot p, 1 goes to q, 3 to r; others are ignored
            if (type != 0) {
                if (type == 1) {
                    target.q = pending;
                    return;
                }
                if (type != 2) {
                    if (type != 3) {
                        return;
                    }
                    target.r = pending;
                    return;
                }
            }
            target.p = pending;
        }
    }

    @Override
    public void accept(Object o) {
        r1.d_2 source = (r1.d_2) this.$fraction;
        w_2 loadData = (w_2) this.$progress;
        ((G_2) o).d(source.a, source.b, loadData);
    }

    @Override
    public void c(Object o, f1.n_2 flags) {
        p1.e_2 source = (p1.e_2) this.$fraction;
        M_2 subject = (M_2) this.$progress;
        m0 events = new m0(flags, source.e);
        ((p1.h_2) o).k(subject, events);
    }

    @Override
    public final void onProgress(long done, long total) {
        m3.p_2 fraction = (m3.p_2) this.$fraction;
        kotlin.jvm.functions.Function1 progress = (kotlin.jvm.functions.Function1) this.$progress;
        // Skipping a total of zero or less avoids dividing by zero, and no progress is reported
        // for it.
        if (total > 0) {
            // Example: done 512 and total 2048 give 100 * 512 / 2048 = 25, computed in long before
            // the int cast and handed to u_2.p with bounds 0 and 100.
            int pct = u_2.p((int) ((100 * done) / total), 0, 100);
            // fraction.h holds the last posted percent, and the caller seeds it with -1. A first
            // report is therefore posted, and later reports with an equal percent are dropped.
            if (pct != fraction.h) {
                fraction.h = pct;
                // The callback gets pct / 100.0f, so 25 becomes 0.25f, wrapped in a
                // ProgressUpdater and posted to AppUpdater.mainHandler.
                AppUpdater.mainHandler.post(new ProgressUpdater(progress, ((float) pct) / 100.0f));
            }
        }
    }
}
