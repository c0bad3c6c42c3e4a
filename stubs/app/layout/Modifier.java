// Stands for androidx.compose.ui.Modifier under the name app.layout.Modifier; M.m_2 (the files' modifier) extends it.
package app.layout;

public interface Modifier extends androidx.compose.ui.Modifier {
}
