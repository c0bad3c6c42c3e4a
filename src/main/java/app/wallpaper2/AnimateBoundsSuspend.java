/*
 * Runs as a two-argument suspend block. g builds a fresh copy through l, bound to the given
 * continuation, and runs its body at once. The body calls bounds.real.updateBounds with 0 and
 * target, then returns W2.o_2.a.
 */
package app.wallpaper2;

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
        // The copy carries the same bounds and target, and only that copy's body runs.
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

        this.bounds.real.updateBounds(0.0f, target);

        return W2.o_2.a;
    }
}
