// Stands for androidx.compose.ui.geometry.Rect (final): a, b, c, d = left, top, right, bottom; e = Rect.Zero; equal by value.
package S;

public final class c_2 {
    public static final c_2 e = new c_2(0f, 0f, 0f, 0f);
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public c_2(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof c_2 && a == ((c_2) other).a && b == ((c_2) other).b
                && c == ((c_2) other).c && d == ((c_2) other).d;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[]{a, b, c, d});
    }
}
