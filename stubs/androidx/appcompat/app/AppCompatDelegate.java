/**
 * Stand-in for AndroidX's AppCompatDelegate (androidx.appcompat.app): holds the process-wide switch for
 * vector drawables from resources; the framework (API 21 and up) draws vector drawables itself.
 */
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
    private static volatile boolean compatVectorFromResourcesEnabled;

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        compatVectorFromResourcesEnabled = enabled;
    }
}
