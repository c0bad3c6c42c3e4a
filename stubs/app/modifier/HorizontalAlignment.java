// Stands for Alignment.Horizontal under the name app.modifier.HorizontalAlignment; M.c_2 extends it.
package app.modifier;

public interface HorizontalAlignment extends androidx.compose.ui.Alignment.Horizontal {
}
