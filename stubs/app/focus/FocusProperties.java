// Stands for androidx.compose.ui.focus.FocusProperties under the name app.focus.FocusProperties: it holds the scope the
// served focusProperties block gets (setNext, setCanFocus). R.n_2, the short name, extends it.
package app.focus;

public class FocusProperties {
    public final androidx.compose.ui.focus.FocusProperties real;

    public FocusProperties(androidx.compose.ui.focus.FocusProperties real) {
        this.real = real;
    }

    public final void setNext(androidx.compose.ui.focus.FocusRequester requester) {
        real.setNext(requester);
    }

    public final void setCanFocus(boolean canFocus) {
        real.setCanFocus(canFocus);
    }
}
