/*
 * Focus-properties block that passes R.t_2.c to the scope's f when built with true, and leaves the
 * scope untouched when built with false.
 */
package app.wallpaper2;

public final class FocusPropertiesLambda implements l3.c_2 {
    public final boolean focusable;

    public FocusPropertiesLambda(boolean focusable) {
        this.focusable = focusable;
    }

    @Override
    public final Object a(Object obj) {
        R.n_2 scope = (R.n_2) obj;
        m3.i_2.e(scope, "$this$focusProperties");
        if (this.focusable) {
            scope.f(R.t_2.c);
        }
        return W2.o_2.a;
    }
}
