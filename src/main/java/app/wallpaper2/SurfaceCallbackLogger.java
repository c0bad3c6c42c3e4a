/*
 * Logs surface lifecycle events, choosing the wording by kind: 0 for the film surface, any other
 * value for the local screensaver surface. Only creation and destruction write a log line;
 * surfaceChanged logs nothing, and no callback keeps state.
 */
package app.wallpaper2;

import android.view.SurfaceHolder;
import app.diagnostics.DiagLog;

public final class SurfaceCallbackLogger implements SurfaceHolder.Callback {
    public final int kind;

    public SurfaceCallbackLogger(int i) {
        this.kind = i;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Both branches make the same single call with holder; format, width and height are
        // unused.
        switch (this.kind) {
            case 0:
                m3.i_2.e(holder, "holder");
                break;
            default:
                m3.i_2.e(holder, "holder");
                break;
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        switch (this.kind) {
            case 0:
                m3.i_2.e(holder, "holder");
                DiagLog.logLine("film surface created");
                break;
            default:
                m3.i_2.e(holder, "holder");
                DiagLog.logLine("local screensaver surface created");
                break;
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        switch (this.kind) {
            case 0:
                m3.i_2.e(holder, "holder");
                DiagLog.logLine("film surface destroyed");
                break;
            default:
                m3.i_2.e(holder, "holder");
                DiagLog.logLine("local screensaver surface destroyed");
                break;
        }
    }
}
