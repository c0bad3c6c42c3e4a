package app.guard;

import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.FileDescriptor;

import outcome.Outcome;

import failure.Failures;

/**
 * Sends one press and release frame to /dev/cec. The first byte of each frame is logical cast to a
 * byte, so only its low 8 bits are kept.
 */
public final class CecHomeSender implements Runnable {
    public final int logical;

    public CecHomeSender(int i) {
        this.logical = i;
    }

    @Override
    public final void run() {
        Object m;
        int i = this.logical;
        try {
            String str = "AerialGuard";
            FileDescriptor open = Os.open("/dev/cec", OsConstants.O_WRONLY, 0);
            try {
                // Key press frame, then the release frame, which is sent even if the press fails.
                try {
                    Log.i(str, "CEC Home press result=" + Os.write(open, new byte[]{(byte) i, 68, 9}, 0, 3));
                    // 100 ms separate the press frame from the release frame.
                    Thread.sleep(100L);
                } catch (Throwable th) {
                    Log.i(str, "CEC Home release result=" + Os.write(open, new byte[]{(byte) i, 69}, 0, 2));
                    throw th;
                }
                Log.i(str, "CEC Home release result=" + Os.write(open, new byte[]{(byte) i, 69}, 0, 2));
            } finally {
                Os.close(open);
            }
            m = Log.i("AerialGuard", "CEC Home sent to logical address " + i);
        } catch (Throwable th2) {
            // Every failure, including the open, ends here and is only logged as a warning. run
            // never throws.
            m = Failures.createFailure(th2);
        }
        Throwable th3 = Outcome.exceptionOf(m);
        if (th3 != null) {
            Log.w("AerialGuard", "CEC Home send failed", th3);
        }
    }
}
