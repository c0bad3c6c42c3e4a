// Stands for ComposeUiNode.Companion under the name node.NodeSetters (the setters of k0.e_2).
package node;

public final class NodeSetters {
    public static final k0.w_2 factory = k0.e_2.b;
    public static final k0.d_2 measurePolicy = k0.e_2.e;
    public static final k0.d_2 locals = k0.e_2.d;
    public static final k0.d_2 keyHash = k0.e_2.f;
    public static final k0.d_2 modifier = k0.e_2.c;

    private NodeSetters() {
    }
}
