// Stands for androidx.compose.ui.Modifier under the name app.modifier.Modifier; M.m_2 (the files' modifier) extends it.
package app.modifier;

public interface Modifier extends androidx.compose.ui.Modifier {
}
