// Stands for androidx.compose.ui.unit.IntSize boxed (packed), as app.units.IntSize: what onSizeChanged hands the files.
package app.unit;

public class SizeHolder extends app.units.IntSize {
    public final long packed;

    public SizeHolder(long packed) {
        super(packed);
        this.packed = packed;
    }
}
