/*
 * Keeps frame-duration statistics. record stores each frame's total duration in a 600-slot ring
 * buffer and counts frames over 16.7 ms. summary sorts a copy of the buffered durations and
 * reports the median, p90, p99 and slowest in milliseconds. Both lock on the single instance, so
 * the buffer and counters stay consistent between writer and reader.
 */
package app.diagnostics;

import android.os.Build;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.FrameMetrics;

import java.util.Arrays;

import m3.i_2;

public final class FrameStats {
    public static final FrameStats instance = new FrameStats();
    /**
     * Nanosecond durations indexed by frameCount modulo 600, so the 601st frame overwrites slot 0.
     */
    public static final long[] frameTimes = new long[600];
    public static long frameCount;
    public static long jankCount;
    public static HandlerThread thread;

    public static void record(long j, FrameMetrics frameMetrics) {
        // skips frames before the cutoff and the first drawn frame (metric 9), stores total duration (metric 8)
        if (SystemClock.uptimeMillis() < j || frameMetrics.getMetric(9) == 1) {
            return;
        }
        long metric = frameMetrics.getMetric(8);
        synchronized (instance) {
            frameTimes[(int) (frameCount % 600)] = metric;
            frameCount++;
            // 16,700,000 ns is 16.7 ms.
            if (metric > 16700000) {
                jankCount++;
            }
        }
    }

    /**
     * Takes the element at index floor((i-1)*d) of the sorted array and converts nanoseconds to
     * milliseconds with one decimal. For example, i=600 and d=0.9 give index 539, and d=1.0 gives
     * the last, slowest value.
     */
    public static final String percentile(long[] jArr, int i, double d) {
        Object[] objArr = new Object[1];
        objArr[0] = Double.valueOf(((double) jArr[(int) (((double) (i - 1)) * d)]) / ((double) 1000000));
        return String.format("%.1f", Arrays.copyOf(objArr, 1));
    }

    public final String summary() {
        if (Build.VERSION.SDK_INT < 24) {
            return "not measured before Android 7";
        }
        synchronized (this) {
            // After 600 frames only the buffered 600 are summarised, while the jank and total
            // counts cover every recorded frame.
            int i = (int) Math.min(frameCount, (long) 600);
            long j = frameCount;
            long j2 = jankCount;
            long[] jArrCopyOf = Arrays.copyOf(frameTimes, i);
            i_2.d(jArrCopyOf, "copyOf(...)");
            if (jArrCopyOf.length > 1) {
                Arrays.sort(jArrCopyOf);
            }
            if (i == 0) {
                return "no frames yet";
            }
            return "last " + i + " frames: median " + percentile(jArrCopyOf, i, 0.5d) + " ms, p90 " + percentile(jArrCopyOf, i, 0.9d) + " ms, p99 " + percentile(jArrCopyOf, i, 0.99d) + " ms, slowest " + percentile(jArrCopyOf, i, 1.0d) + " ms; over 16.7 ms: " + j2 + " of " + j + " since 5 s after start";
        }
    }
}
