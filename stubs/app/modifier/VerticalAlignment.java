// Stands for Alignment.Vertical under the name app.modifier.VerticalAlignment; M.d_2 extends it.
package app.modifier;

public interface VerticalAlignment extends androidx.compose.ui.Alignment.Vertical {
}
