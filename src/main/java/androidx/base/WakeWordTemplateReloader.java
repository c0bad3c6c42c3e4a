package androidx.base;

import android.util.Log;

/**
 * Reloads the wake word templates after recording: a running detector is stopped and started
 * again, which reads the templates anew; a stopped one reads them when it is next started.
 */
public final class WakeWordTemplateReloader implements Runnable {
    public final WakeWordDetector detector;

    public WakeWordTemplateReloader(WakeWordDetector detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        try {
            if (detector.listening) {
                detector.pauseListening();
                detector.startListening();
            }
            Log.d("WakeWordDetector", "✓ 唤醒词模板已重新加载");
        } catch (Exception e) {
            Log.e("WakeWordDetector", "重新加载唤醒词模板失败", e);
        }
    }
}
