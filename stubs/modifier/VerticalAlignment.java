// Stands for Alignment.Vertical under the name modifier.VerticalAlignment; M.d_2 extends it.
package modifier;

public interface VerticalAlignment extends androidx.compose.ui.Alignment.Vertical {
}
