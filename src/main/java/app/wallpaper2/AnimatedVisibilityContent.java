/*
 * Draws the content of an animated-visibility block. Each call reads the current LockMode from
 * visibleState. When a mode is set, it shows PinScreens.pinScreen with onPrimary and onSecondary;
 * a null mode draws nothing.
 */
package app.wallpaper2;

public final class AnimatedVisibilityContent implements l3.f_2 {
    public final l3.a_2 onPrimary;
    public final l3.a_2 onSecondary;
    public final A.l0_2 visibleState;

    public AnimatedVisibilityContent(A.l0_2 visibleState, l3.a_2 onPrimary, l3.a_2 onSecondary) {
        this.visibleState = visibleState;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object e(Object receiver, Object composer, Object changed) {
        k.w_2 animatedVisibilityScope = (k.w_2) receiver;
        A.v_2 c = (A.v_2) composer;

        Integer intValue = (Integer) changed;
        m3.i_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");

        LockMode mode = (LockMode) this.visibleState.getValue();

        // The branches open with different keys, 1696299823 and 1696299824, and both reach the
        // shared c.p(false) below.
        if (mode == null) {
            c.Y(1696299823);
        } else {
            c.Y(1696299824);

            PinScreens.pinScreen(mode, this.onPrimary, this.onSecondary, c, 0);
        }

        c.p(false);
        return W2.o_2.a;
    }
}
