// Stands for androidx.compose.ui.geometry.Rect (final, so a class of the files' own) under its readable name: left,
// top, right, bottom; translate as Rect.translate; equal by value. S.c_2 (the short name) extends it; S.AnchorInfo and
// shared.AnchorInfo, the same type, are pointed here.
package app.geometry;

public class AnchorInfo {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public AnchorInfo(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public AnchorInfo translate(float dx, float dy) {
        return new S.c_2(left + dx, top + dy, right + dx, bottom + dy);
    }

    /** The served Rect with the same edges, for forwarders that hand it on. */
    public final androidx.compose.ui.geometry.Rect real() {
        return new androidx.compose.ui.geometry.Rect(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof AnchorInfo && left == ((AnchorInfo) other).left
                && top == ((AnchorInfo) other).top && right == ((AnchorInfo) other).right
                && bottom == ((AnchorInfo) other).bottom;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[]{left, top, right, bottom});
    }

    @Override
    public String toString() {
        return real().toString();
    }
}
