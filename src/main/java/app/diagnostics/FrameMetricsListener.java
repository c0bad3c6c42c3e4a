/*
 * Forwards each window frame's metrics to FrameStats.record, passing the uptime cutoff given at
 * construction so that earlier frames are skipped.
 */
package app.diagnostics;

import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final long cutoffMillis;

    public FrameMetricsListener(long j) {
        this.cutoffMillis = j;
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
        FrameStats.record(this.cutoffMillis, frameMetrics);
    }
}
