// Stands for ComposeUiNode.Companion under the name app.nodes.NodeOps (the setters of k0.e_2).
package app.nodes;

public final class NodeOps {
    public static final k0.w_2 constructor = k0.e_2.b;
    public static final k0.d_2 setMeasurePolicy = k0.e_2.e;
    public static final k0.d_2 setLocalMap = k0.e_2.d;
    public static final k0.d_2 setCompositeHash = k0.e_2.f;
    public static final k0.d_2 setModifier = k0.e_2.c;

    private NodeOps() {
    }
}
