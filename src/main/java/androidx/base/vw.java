package androidx.base;

import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Voice tasks (R8 lambda group vw). Kind 2: the Bluetooth SCO link failed, so SCO is released
 * and the recording starts on the device microphone.
 */
public final class vw implements Runnable {
    public final int a;
    public final HomeActivity b;

    public vw(int kind, HomeActivity owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void run() {
        switch (a) {
            case 2: {
                HomeActivity activity = b;
                Log.d("HomeActivity", "→ 使用设备麦克风启动录音");
                activity.stopBluetoothSco();
                activity.startVoiceRecording();
                break;
            }
            default:
                break;
        }
    }
}
