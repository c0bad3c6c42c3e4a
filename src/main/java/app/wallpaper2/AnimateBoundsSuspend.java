package app.wallpaper2;

/**
 * Coroutine that sets the bounds' lower limit to 0 and upper limit to target, then coerces the
 * current value into the new range.
 */
public final class AnimateBoundsSuspend extends d3.i_2 implements l3.e_2 {
    public final l.c_2 bounds;
    public final float target;

    public AnimateBoundsSuspend(l.c_2 bounds, float target, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.bounds = bounds;
        this.target = target;
    }

    @Override
    public final Object g(Object o, Object o1) {
        w3.z_2 scope = (w3.z_2) o;
        AnimateBoundsSuspend next = (AnimateBoundsSuspend) l((kotlin.coroutines.Continuation) o1, scope);
        kotlin.Unit unit = W2.o_2.a;
        next.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object obj) {
        return new AnimateBoundsSuspend(bounds, target, completion);
    }

    @Override
    public final Object o(Object obj) {
        S0.b_2.G(obj);

        Float from = 0.0f;
        Float to = target;

        l.c_2 animatable = this.bounds;
        l.f0_2 animation = animatable.a;
        // A value that converts to null leaves that side at the existing limit, g or h.
        l.q_2 lower = (l.q_2) animation.a.a(from);
        if (lower == null) lower = animatable.g;

        l.q_2 upper = (l.q_2) animation.a.a(to);
        if (upper == null) upper = animatable.h;

        int i = 0;
        for (int n = lower.b(); i < n; ++i) {
            // Every dimension must satisfy lower <= upper, so a negative target fails here.
            if (!(lower.a(i) <= upper.a(i))) {
                l.H_2.b("Lower bound must be no greater than upper bound on *all* dimensions. The provided lower bound: " + lower + " is greater than upper bound " + upper + " on index " + i);
            }
        }

        animatable.i = lower;
        animatable.j = upper;

        // The value is coerced only while d holds false, and written back only if the coercion
        // moved it.
        if (!(Boolean) animatable.d.getValue()) {
            Object c = animatable.c(animatable.d());
            if (!m3.i_2.a(c, animatable.d())) {
                animatable.c.i.setValue(c);
            }
        }

        return W2.o_2.a;
    }
}
