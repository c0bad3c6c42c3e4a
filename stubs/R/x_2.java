// Stands for the ui's FocusTargetNode under its short name, as the files' inlined moveFocus holds it: which target has
// focus (R.m_2.h), compared by identity before and after a search.
package R;

public final class x_2 {
}
