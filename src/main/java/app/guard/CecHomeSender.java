package app.guard;

import android.content.Context;
import android.hardware.hdmi.HdmiDeviceInfo;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.FileDescriptor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import failure.Failures;

import kotlin.Result;

/**
 * Sends one press and release frame to /dev/cec. The first byte of each frame is logical cast to a
 * byte, so only its low 8 bits are kept.
 */
public final class CecHomeSender implements Runnable {
    /** The sender's shared side, which HomeGuardService asks for the CEC target. */
    public static final CecHomeSender INSTANCE = new CecHomeSender(0);

    /** Frames go out one press at a time, off the main thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final int logical;

    /**
     * The HDMI input the front package shows, with the logical address of its CEC device: a
     * connected HDMI TV input of that package that carries an HDMI-CEC device. Null for no
     * package, no such input, or any failure.
     */
    public final InputTarget findTarget(Context context, String frontPackage) {
        if (frontPackage == null) {
            return null;
        }
        try {
            TvInputManager tvInputManager = context.getSystemService(TvInputManager.class);
            if (tvInputManager == null) {
                return null;
            }
            for (TvInputInfo info : tvInputManager.getTvInputList()) {
                HdmiDeviceInfo device = info.getHdmiDeviceInfo();
                if (info.getType() == TvInputInfo.TYPE_HDMI && device != null
                        && frontPackage.equals(info.getServiceInfo().packageName)
                        && tvInputManager.getInputState(info.getId()) == TvInputManager.INPUT_STATE_CONNECTED) {
                    return new InputTarget(info.getId(), device.getLogicalAddress());
                }
            }
        } catch (Throwable th) {
            Failures.createFailure(th);
        }
        return null;
    }

    /**
     * The setting whose changes can change the CEC target (HDMI-CEC control switched on or off),
     * on a device with an HDMI TV input; null on one without.
     */
    public static String currentInput(Context context) {
        try {
            TvInputManager tvInputManager = context.getSystemService(TvInputManager.class);
            if (tvInputManager != null) {
                for (TvInputInfo info : tvInputManager.getTvInputList()) {
                    if (info.getType() == TvInputInfo.TYPE_HDMI) {
                        return "hdmi_control_enabled";
                    }
                }
            }
        } catch (Throwable th) {
            Failures.createFailure(th);
        }
        return null;
    }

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
        Throwable th3 = m instanceof Result.Failure ? ((Result.Failure) m).exception : null;
        if (th3 != null) {
            Log.w("AerialGuard", "CEC Home send failed", th3);
        }
    }
}
