// Stands for androidx.compose.ui.Modifier under the name app.ui.Modifier; M.m_2 (the files' modifier) extends it.
package app.ui;

public interface Modifier extends androidx.compose.ui.Modifier {
}
