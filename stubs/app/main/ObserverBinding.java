// Stands for the lambdas R8 grouped into one class (a kind each) that the lazy list DSL builds over a list: kind 2 is
// items(list, key)'s key, key(list[index]).
package app.main;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ObserverBinding implements Function1<Object, Object> {
    public final Object block;
    public final int kind;
    public final List<?> list;

    public ObserverBinding(Object block, int kind, List<?> list) {
        this.block = block;
        this.kind = kind;
        this.list = list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object index) {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        return ((Function1<Object, Object>) block).invoke(list.get((Integer) index));
    }
}
