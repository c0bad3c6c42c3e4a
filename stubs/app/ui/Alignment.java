// Stands for Alignment.Vertical under the name app.ui.Alignment (the files hold CenterVertically in it); M.d_2 extends it.
package app.ui;

public interface Alignment extends androidx.compose.ui.Alignment.Vertical {
}
