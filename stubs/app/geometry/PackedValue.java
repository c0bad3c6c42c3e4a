// Stands for androidx.compose.ui.geometry.Offset boxed (packedValue), as app.units.Offset; S.b_2 extends it.
package app.geometry;

public class PackedValue extends app.units.Offset {
    public PackedValue(long packedValue) {
        super(packedValue);
    }
}
