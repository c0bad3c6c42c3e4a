// Stands for androidx.compose.ui.geometry.Rect under its short name: a, b, c, d = left, top, right, bottom;
// e = Rect.Zero; a() = center (packed), c(other) = intersect. The same type as app.geometry.AnchorInfo (its readable fields), which it extends.
package S;

public final class c_2 extends app.geometry.AnchorInfo {
    public static final c_2 e = new c_2(0f, 0f, 0f, 0f);
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public c_2(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /** getCenter: the centre as a packed Offset (x float bits high, y low). */
    public long a() {
        return (long) Float.floatToRawIntBits((a + c) / 2f) << 32 | Float.floatToRawIntBits((b + d) / 2f) & 0xffffffffL;
    }

    /** intersect: the overlap of the two rectangles. */
    public c_2 c(c_2 other) {
        return new c_2(Math.max(a, other.a), Math.max(b, other.b), Math.min(c, other.c), Math.min(d, other.d));
    }

    /** The files' Rect for a served one. */
    public static c_2 of(androidx.compose.ui.geometry.Rect rect) {
        return new c_2(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }
}
