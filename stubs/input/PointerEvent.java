// Stands for androidx.compose.ui.input.pointer.PointerEvent (final) under the name input.PointerEvent: holds the served
// event a pointer handler got.
package input;

public final class PointerEvent {
    public final androidx.compose.ui.input.pointer.PointerEvent real;

    public PointerEvent(androidx.compose.ui.input.pointer.PointerEvent real) {
        this.real = real;
    }
}
