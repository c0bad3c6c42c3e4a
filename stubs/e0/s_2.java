// Stands for androidx.compose.ui.input.pointer.PointerInputChange under its short name: holds the served change a drag
// callback got.
package e0;

import androidx.compose.ui.input.pointer.PointerInputChange;

public final class s_2 {
    public final PointerInputChange real;

    public s_2(PointerInputChange real) {
        this.real = real;
    }
}
