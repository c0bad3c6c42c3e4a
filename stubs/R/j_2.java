// Stands for androidx.compose.ui.focus.FocusManager under its short name: it holds the real one (LocalFocusManager's
// value, l0.k0_2.i). R.m_2 extends it with the focus owner's members the files call.
package R;

import androidx.compose.ui.focus.FocusManager;

public class j_2 {
    public final FocusManager real;

    public j_2(FocusManager real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && ((j_2) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
