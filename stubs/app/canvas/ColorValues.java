// Stands for Compose Color helpers under another of the files' names: withAlpha = copy(alpha); light = White,
// dark = Black (packed values).
package app.canvas;

public final class ColorValues {
    public static final long light = T.u_2.c;
    public static final long dark = T.u_2.b;

    private ColorValues() {
    }

    public static long withAlpha(float alpha, long color) {
        return T.u_2.c(alpha, color);
    }
}
