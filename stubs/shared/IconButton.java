// Forwards to Kotlin stdlib statics R8 merged into one class (an invented name): compareValues = kotlin.comparisons.ComparisonsKt.compareValues,
// and Compose's Size.center (a packed size's centre, a packed Offset): centerOf.
package shared;

import kotlin.comparisons.ComparisonsKt;

public final class IconButton {
    private IconButton() {
    }

    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static long centerOf(long size) {
        float width = Float.intBitsToFloat((int) (size >> 32)) / 2f;
        float height = Float.intBitsToFloat((int) size) / 2f;
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    /**
     * Compile-only: the velocity tracker's update with a pointer event, as UiActionLambda kind 11 (the fling's
     * velocity, which nothing builds) calls it; the served VelocityTracker keeps its internals.
     */
    public static void reset(velocity.VelocityState velocity, input.PointerEvent event, long offset) {
        throw new UnsupportedOperationException("compile-only: UiActionLambda kind 11");
    }
}
