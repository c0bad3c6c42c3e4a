// Stands for androidx.compose.ui.unit.IntSize boxed (packedValue: width high 32 bits, height low).
package app.units;

public class IntSize {
    public final long packedValue;

    public IntSize(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntSize && packedValue == ((IntSize) other).packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
