// Stands for foundation.gestures' holder of ScrollableDefaults as UiActionLambda kind 11 reads it: defaults.
package gestures;

public final class FlingDefaultsKt {
    public static final FlingDefaults defaults = FlingDefaults.INSTANCE;

    private FlingDefaultsKt() {
    }
}
