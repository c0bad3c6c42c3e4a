// Stands in for media3's Util helpers that DisplayUtils.computeLatency calls: divideAndRound = value * multiplier / divisor
// with the given rounding (no overflow); latencyFromFrames = the latency a mode-0 timestamp reports, its frames.
package media;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MediaMath {
    private MediaMath() {
    }

    public static long divideAndRound(long value, long multiplier, int divisor, RoundingMode rounding) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier)).divide(BigDecimal.valueOf(divisor), 0, rounding).longValue();
    }

    public static long latencyFromFrames(long frames, long bufferFrames) {
        return frames;
    }
}
