// Stands for ComposeUiNode.Companion under the name app.node.NodeProperties (the setters of k0.e_2).
package app.node;

public final class NodeProperties {
    public static final k0.w_2 CONSTRUCTOR = k0.e_2.b;
    public static final k0.d_2 SET_MEASURE_POLICY = k0.e_2.e;
    public static final k0.d_2 SET_LOCAL_MAP = k0.e_2.d;
    public static final k0.d_2 SET_COMPOSITE_KEY_HASH = k0.e_2.f;
    public static final k0.d_2 SET_MODIFIER = k0.e_2.c;

    private NodeProperties() {
    }
}
