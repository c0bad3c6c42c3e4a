// Stands for androidx.compose.ui.geometry.Size boxed (packedValue), the readable name of S.e_2.
package app.geometry;

public class PackedSize extends S.e_2 {
    public final long packedValue;

    public PackedSize(long packedValue) {
        super(packedValue);
        this.packedValue = packedValue;
    }
}
