// compile-only: the composable DeferredAction kind 0, which nothing builds, restarts (a picture with two actions);
// no file has it.
package app.wallpaper2;

public final class ClockComposables {
    private ClockComposables() {
    }

    public static void framedImage(T.h_2 image, l3.a_2 action, l3.a_2 secondAction, A.v_2 composer, int changed) {
        throw new UnsupportedOperationException("DeferredAction kind 0, which nothing builds");
    }
}
