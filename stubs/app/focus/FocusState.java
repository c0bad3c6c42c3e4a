// Stands for androidx.compose.ui.focus.FocusState under the name app.focus.FocusState: it holds the state the served
// Compose reports (isFocused). R.w_2, the short name, extends it.
package app.focus;

public class FocusState {
    public final androidx.compose.ui.focus.FocusState real;

    public FocusState(androidx.compose.ui.focus.FocusState real) {
        this.real = real;
    }

    public final boolean isFocused() {
        return real.isFocused();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FocusState && ((FocusState) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
