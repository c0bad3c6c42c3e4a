// Stands for androidx.compose.ui.unit.IntOffset boxed (packedValue: x high 32 bits, y low); F0.i_2 extends it.
package app.units;

public class IntOffset {
    public final long packedValue;

    public IntOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    /** The served IntOffset, for forwarders that hand it on. */
    public final long real() {
        return packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntOffset && packedValue == ((IntOffset) other).packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
