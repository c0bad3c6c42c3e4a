// Stands for foundation.gestures' ScrollableDefaults (its fling defaults) as UiActionLambda kind 11 names it.
package gestures;

public final class FlingDefaults {
    public static final FlingDefaults INSTANCE = new FlingDefaults();

    private FlingDefaults() {
    }
}
