// Stands for the Compose runtime's ComposerImpl under its short name, and is a real Composer (app.main.Composer hands
// each member on to the runtime's). S_3 = inserting and T = the composite key hash (a long, as currentCompositeKeyHashCode)
// are fields in the files: they are read afresh after each group or node call.
package A;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function0;

public class v_2 extends app.main.Composer {
    public boolean S_3;
    public long T;

    public v_2(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    protected void sync() {
        super.sync();
        S_3 = inserting;
        T = compositeKeyHash;
    }

    public final boolean h(Object value) {
        return real.changed(value);
    }

    public final boolean g(boolean value) {
        return real.changed(value);
    }

    public final void Y(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    public final void r() {
        real.endReplaceGroup();
        sync();
    }

    /** end(isNode): a node's end, or a replace or movable group's. */
    public final void p(boolean isNode) {
        if (isNode) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        sync();
    }

    public final void q() {
        real.endNode();
        sync();
    }

    public final void W(int key, Object dataKey) {
        real.startMovableGroup(key, dataKey);
        sync();
    }

    public final void b0() {
        real.startReusableNode();
        sync();
    }

    public final void k(Function0<?> factory) {
        real.createNode(factory);
        sync();
    }

    public final void l0() {
        real.useNode();
        sync();
    }

    public final boolean B() {
        return real.getInserting();
    }

    public final androidx.compose.runtime.Applier<?> x() {
        return real.getApplier();
    }

    public final B0_2 y() {
        return currentCompositionLocalMap();
    }

    public final B0_2 l() {
        return currentCompositionLocalMap();
    }

    public final <V> V j(CompositionLocal<V> local) {
        return real.consume(local);
    }

    /** consume, for a local held under its short name (its value under the files' type). */
    public final Object j(n1_2 local) {
        return local.read(real);
    }

    @Override
    public final void T() {
        real.skipToGroupEnd();
        sync();
    }

    /** Compile-only: the composition's stack trace as app.slots.ElementHolder (which nothing builds) asks it. */
    public java.util.List G() {
        throw new UnsupportedOperationException("compile-only: app.slots.ElementHolder");
    }
}
