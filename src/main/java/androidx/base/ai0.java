package androidx.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Heartbeat manager: {@link #f(Runnable)} runs the beat at once and then every
 * {@link #INTERVAL_MS} on the main thread; {@link #d()} stops it.
 */
public final class ai0 {
    private static final String TAG = "HeartbeatManager";
    public static final long INTERVAL_MS = 5 * 60 * 1000L;
    private static ai0 instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable beat;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            Runnable current = beat;
            if (current == null) {
                return;
            }
            try {
                current.run();
            } catch (Exception e) {
                Log.e(TAG, "心跳发送失败", e);
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public static synchronized ai0 c() {
        if (instance == null) {
            instance = new ai0();
        }
        return instance;
    }

    /** Starts the heartbeat with the given beat, replacing a running one. */
    public void f(Runnable task) {
        handler.removeCallbacks(loop);
        beat = task;
        handler.post(loop);
        Log.d(TAG, "心跳已启动，间隔: " + (INTERVAL_MS / 1000) + "秒");
    }

    /** Stops the heartbeat. */
    public void d() {
        handler.removeCallbacks(loop);
        beat = null;
        Log.d(TAG, "心跳已停止");
    }
}
