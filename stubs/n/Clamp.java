// Forwards to kotlin.ranges.RangesKt.coerceIn (of a float): clamp.
package n;

import kotlin.ranges.RangesKt;

public final class Clamp {
    private Clamp() {
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
