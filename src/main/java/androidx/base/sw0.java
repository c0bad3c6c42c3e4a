package androidx.base;

import android.app.Instrumentation;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Key sender of the floating remote, one per process (x): k turns a key name ("KEYCODE_DPAD_UP",
 * "DPAD_UP" or a number) into a key press sent to the foreground window from a worker thread.
 */
public final class sw0 {
    public static sw0 x;

    public final Context a;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public sw0(Context context) {
        this.a = context.getApplicationContext();
    }

    public final void k(String key) {
        final int code = toKeyCode(key);
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            Log.w("sw0", "未知按键: " + key);
            return;
        }
        executor.execute(() -> {
            try {
                new Instrumentation().sendKeyDownUpSync(code);
            } catch (Throwable th) {
                Log.e("sw0", "发送按键失败: " + key, th);
            }
        });
    }

    private static int toKeyCode(String key) {
        if (key == null) {
            return KeyEvent.KEYCODE_UNKNOWN;
        }
        try {
            return Integer.parseInt(key.trim());
        } catch (NumberFormatException ignored) {
        }
        String name = key.trim().toUpperCase();
        if (!name.startsWith("KEYCODE_")) {
            name = "KEYCODE_" + name;
        }
        return KeyEvent.keyCodeFromString(name);
    }
}
