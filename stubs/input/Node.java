// Stands for the ui's SuspendingPointerInputModifierNode under the name input.Node: the pointer-input node a gesture
// runs in (its scope, input.NodeHandle).
package input;

public interface Node extends NodeHandle, androidx.compose.ui.node.DelegatableNode {
}
