// Stands for compose ui's warning helper (the velocity tracker's "maximumVelocity" warning): logs it.
package logging;

public final class Logger {
    private Logger() {
    }

    public static void warn(String message) {
        android.util.Log.w("Compose", message);
    }
}
