// Stands for androidx.compose.ui.Modifier under the name modifier.Modifier; M.m_2 (the files' modifier) extends it.
package modifier;

public interface Modifier extends androidx.compose.ui.Modifier {
}
