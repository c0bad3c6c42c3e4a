// Stands for Alignment.Horizontal under the name app.ui.HorizontalAlignment; M.c_2 extends it.
package app.ui;

public interface HorizontalAlignment extends androidx.compose.ui.Alignment.Horizontal {
}
