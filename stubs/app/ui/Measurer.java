// Stands for androidx.compose.ui.layout.MeasurePolicy under the name app.ui.Measurer; i0.C_2 extends it.
package app.ui;

public interface Measurer extends androidx.compose.ui.layout.MeasurePolicy {
}
