// Forwards to kotlin.ranges.RangesKt and java.lang.Long (R8-merged with foundation helpers): p = coerceIn(int), l = coerceIn(float), B = Long.hashCode.
package n;

import kotlin.ranges.RangesKt;

public final class u_2 {
    private u_2() {
    }

    public static int p(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float l(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int B(long value) {
        return Long.hashCode(value);
    }
}
