// Stands for androidx.compose.ui.Alignment under the name app.layout.Alignment; M.e_2 (the files' alignment) extends it.
package app.layout;

public interface Alignment extends androidx.compose.ui.Alignment {
}
