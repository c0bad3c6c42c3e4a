package androidx.base;

import android.os.Handler;
import android.os.Looper;

/**
 * The FunASR server check ("FunASRTester", R8 name k20): {@link #a} the test connection,
 * {@link #b} the listener of the results, {@link #c} when the test started, {@link #d} how many
 * answers came back.
 */
public final class k20 {
    /** Listener of the check; each step is optional. */
    public interface a {
        /** The check started. */
        default void a() {
        }

        /** The check failed with a message. */
        default void b(String message) {
        }

        /** The server answered; ms is the time since the start. */
        default void c(String text, long ms) {
        }
    }

    public j20 a;
    public a b;
    public long c;
    public int d;
    public final Handler e = new Handler(Looper.getMainLooper());
}
