package androidx.base;

import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Voice tasks (R8 lambda group uw). Kind 2: the Bluetooth SCO audio link is up, so the pending
 * recording starts (through the remote's microphone).
 */
public final class uw implements Runnable {
    public final int a;
    public final HomeActivity b;

    public uw(int kind, HomeActivity owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void run() {
        switch (a) {
            case 2: {
                HomeActivity activity = b;
                Log.d("HomeActivity", "→ 通过蓝牙SCO启动录音");
                activity.startVoiceRecording();
                break;
            }
            default:
                break;
        }
    }
}
