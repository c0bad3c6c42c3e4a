// Stands for androidx.compose.ui.focus.FocusState under its short name (b = isFocused): what onFocusChanged hands the
// files' listener, holding the served state.
package R;

public final class w_2 extends app.focus.FocusState {
    public w_2(androidx.compose.ui.focus.FocusState real) {
        super(real);
    }

    public boolean b() {
        return real.isFocused();
    }
}
