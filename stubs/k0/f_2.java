// Stands for ComposeUiNode under its short name: d = its Companion (the node setters, k0.e_2).
package k0;

import androidx.compose.ui.node.ComposeUiNode;

public final class f_2 {
    public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;

    private f_2() {
    }
}
