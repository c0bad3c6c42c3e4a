/*
 * A frame callback that logs one diagnostic line about MainActivity when the frame comes. The line
 * holds the seconds label, the milliseconds from startUptime to the frame, the activity's draw
 * count, window focus and visibility, the h.d state, the tile count and the view-model flags.
 */
package app.home;

import android.os.SystemClock;
import android.view.Choreographer;

import com.talrora.app.MainActivity;

import app.diagnostics.DiagLog;
import app.draw.DrawInfo;

public final class FrameDiagnostics implements Choreographer.FrameCallback {
    public final int seconds;
    public final MainActivity activity;
    public final long startUptime;

    public FrameDiagnostics(int seconds, long startUptime, MainActivity activity) {
        this.seconds = seconds;
        this.startUptime = startUptime;
        this.activity = activity;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        long start = this.startUptime;
        boolean dreamDisabled = MainActivity.dreamDisabled;
        DrawInfo info = DiagLog.INSTANCE;
        // Elapsed time uses uptimeMillis to match startUptime: a start at 5 000 and a frame at 5
        // 040 log "frame after 40 ms".
        DiagLog.logLine(this.seconds + "s: frame after " + (SystemClock.uptimeMillis() - start) + " ms, draws " + this.activity.unusedCount + ", focus " + this.activity.getWindow().getDecorView().hasWindowFocus() + ", shown " + this.activity.getWindow().getDecorView().isShown() + ", state " + this.activity.h.d + ", apps " + this.activity.getViewModel().getTiles().size() + " loaded " + this.activity.getViewModel().isUnlocked() + ", screensaver " + this.activity.getViewModel().isReloading() + ", overlay " + this.activity.getViewModel().getOverlay());
    }
}
