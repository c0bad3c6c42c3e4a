// Forwards to kotlin.math.MathKt (R8-merged with app helpers): m0 = roundToInt.
package o3;

import kotlin.math.MathKt;

public final class a_2 {
    private a_2() {
    }

    public static int m0(float value) {
        return MathKt.roundToInt(value);
    }
}
