// Stands for androidx.compose.ui.input.pointer.PointerInputScope under the name input.NodeHandle; e0.v_2 extends it.
package input;

public interface NodeHandle extends androidx.compose.ui.input.pointer.PointerInputScope {
}
