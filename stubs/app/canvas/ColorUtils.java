// Stands for androidx.compose.ui.graphics.Color boxed under a readable name (value = the packed value) and its
// ColorKt helpers: copyWithAlpha/withAlpha = copy(alpha); WHITE, BLACK, TRANSPARENT and black, transparent, clear.
// T.u_2 (the short box) extends it, so a colour boxed either way passes for both.
package app.canvas;

public class ColorUtils {
    // Color's packed values (an sRGB colour is its ARGB in the high 32 bits); literals, as T.u_2 extends this class.
    public static final long WHITE = 0xFFFFFFFF00000000L;
    public static final long BLACK = 0xFF00000000000000L;
    public static final long TRANSPARENT = 0L;
    public static final long black = BLACK;
    public static final long transparent = TRANSPARENT;
    public static final long clear = TRANSPARENT;

    public final long value;

    public ColorUtils(long value) {
        this.value = value;
    }

    public static long copyWithAlpha(float alpha, long color) {
        return T.u_2.c(alpha, color);
    }

    public static long withAlpha(float alpha, long color) {
        return T.u_2.c(alpha, color);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorUtils && value == ((ColorUtils) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
