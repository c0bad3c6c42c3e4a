// Stands for androidx.compose.ui.graphics.drawscope.DrawTransform and is one.
package A;

public interface I_2 extends androidx.compose.ui.graphics.drawscope.DrawTransform {
}
