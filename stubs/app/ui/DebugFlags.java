// Stands for Compose for Android's layout-bounds switch: l = the developer option "show layout bounds" (debug.layout).
package app.ui;

public final class DebugFlags {
    private DebugFlags() {
    }

    public static boolean l() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (Boolean) properties.getMethod("getBoolean", String.class, boolean.class).invoke(null, "debug.layout", false);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
