// Stands for androidx.compose.ui.Modifier under the half-readable name M.Modifier; M.m_2 (the files' modifier) extends it.
package M;

public interface Modifier extends androidx.compose.ui.Modifier {
}
