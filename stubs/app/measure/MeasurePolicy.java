// Stands for androidx.compose.ui.layout.MeasurePolicy under the name app.measure.MeasurePolicy; i0.C_2 extends it.
package app.measure;

public interface MeasurePolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
