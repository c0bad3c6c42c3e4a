// Stands for ComposeUiNode.Companion under its short name. Fields: b = Constructor, c = SetModifier,
// d = SetResolvedCompositionLocals, e = SetMeasurePolicy, f = SetCompositeKeyHash; getters: a() = Constructor,
// b() = SetCompositeKeyHash, c() = SetMeasurePolicy, d() = SetModifier, e() = SetResolvedCompositionLocals.
package k0;

import androidx.compose.ui.node.ComposeUiNode;

public final class e_2 {
    public static final w_2 b = w_2.of(ComposeUiNode.Companion.getConstructor());
    public static final d_2 c = d_2.of(ComposeUiNode.Companion.getSetModifier());
    public static final d_2 d = d_2.of(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final d_2 e = d_2.of(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final d_2 f = d_2.of(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private e_2() {
    }

    public static w_2 a() {
        return b;
    }

    public static d_2 b() {
        return f;
    }

    public static d_2 c() {
        return e;
    }

    public static d_2 d() {
        return c;
    }

    public static d_2 e() {
        return d;
    }
}
