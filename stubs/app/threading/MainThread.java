// Stands for the app's main-thread helper: handler, a Handler on the main looper.
package app.threading;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
