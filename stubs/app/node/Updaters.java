// Stands for ComposeUiNode.Companion under the name app.node.Updaters (the setters of k0.e_2).
package app.node;

public final class Updaters {
    public static final k0.w_2 factory = k0.e_2.b;
    public static final k0.d_2 setMeasurePolicy = k0.e_2.e;
    public static final k0.d_2 setLocalMap = k0.e_2.d;
    public static final k0.d_2 setCompositeKeyHash = k0.e_2.f;
    public static final k0.d_2 setModifier = k0.e_2.c;

    private Updaters() {
    }
}
