/*
 * Calls ScreenComposables.ScreenSaverCover with the stored name, enabled flag and state, plus the
 * composer given to g. Both switch branches pass identical arguments, including A.b_2.A(513), so
 * kind does not change the call. g ignores its second argument, and every call returns W2.o_2.a.
 */
package app.wallpaper2;

public final class DelayedActionInvoker implements l3.e_2 {

    public final int kind; // 0, others behave the same
    public final java.lang.String name;
    public final boolean enabled;
    public final l.c_2 state;

    public DelayedActionInvoker(java.lang.String name, boolean enabled, l.c_2 state, int unused, int kind) {
        this.kind = kind;
        this.name = name;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        int intValue;
        A.v_2 comp = (A.v_2) composer;
        switch (kind) {
            case 0: {
                intValue = A.b_2.A(513);
                ScreenComposables.ScreenSaverCover(name, enabled, state, comp, intValue);
                break;
            }
            default: {
                intValue = A.b_2.A(513);
                ScreenComposables.ScreenSaverCover(name, enabled, state, comp, intValue);
                break;
            }
        }
        return W2.o_2.a;
    }
}
