// Forwards to kotlin.ranges.RangesKt and java.lang.Long, R8-merged with foundation helpers: p = coerceIn(int), l = coerceIn(float),
// B = Long.hashCode, j = Integer boxing, J = until; G = rememberScrollState(), L = verticalScroll(state).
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

    public static Integer j(int value) {
        return value;
    }

    public static kotlin.ranges.IntRange J(int from, int to) {
        return RangesKt.until(from, to);
    }

    public static androidx.compose.foundation.ScrollState G(androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static M.m_2 L(Object modifier, androidx.compose.foundation.ScrollState state) {
        return M.m_2.of(androidx.compose.foundation.ScrollKt.verticalScroll(M.m_2.real(modifier), state, true,
                null, false));
    }
}
