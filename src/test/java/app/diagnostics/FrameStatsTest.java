package app.diagnostics;

import android.view.FrameMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.FrameMetricsBuilder;

import static org.junit.Assert.assertEquals;

/** Frame timing: the frames the window reports after the cutoff, summed up for the report. */
@RunWith(RobolectricTestRunner.class)
public class FrameStatsTest {
    /** A frame whose only cost is drawing, so its total duration is the given time. */
    private static FrameMetrics frame(long millis, boolean firstDraw) throws Exception {
        return new FrameMetricsBuilder().setMetric(FrameMetrics.DRAW_DURATION, millis * 1_000_000L)
                .setMetric(FrameMetrics.FIRST_DRAW_FRAME, firstDraw ? 1 : 0).build();
    }

    @Test
    public void framesAfterTheCutoffAreSummedUpWithTheSlowOnesCounted() throws Exception {
        FrameStats.frameCount = 0;
        FrameStats.jankCount = 0;
        FrameMetricsListener listener = new FrameMetricsListener(0);
        listener.onFrameMetricsAvailable(null, frame(100, true), 0); // the first drawn frame is left out
        new FrameMetricsListener(Long.MAX_VALUE).onFrameMetricsAvailable(null, frame(90, false), 0); // before the cutoff
        for (int i = 0; i < 10; i++) {
            listener.onFrameMetricsAvailable(null, frame(10, false), 0);
        }
        listener.onFrameMetricsAvailable(null, frame(40, false), 0);
        assertEquals("last 11 frames: median 10.0 ms, p90 10.0 ms, p99 10.0 ms, slowest 40.0 ms; over 16.7 ms: 1 of 11 since 5 s after start",
                FrameStats.instance.summary());
    }
}
