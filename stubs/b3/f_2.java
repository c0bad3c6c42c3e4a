// Forwards to kotlin.coroutines.CoroutineContext.Element: w = get, k = minusKey, p = plus, l = fold (the operation as
// l3.e_2). A key or context of the runtime's own that is not one of these short types gets Element's default.
package b3;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface f_2 extends CoroutineContext.Element, h_2 {
    @Override
    g_2 getKey();

    f_2 w(g_2 key);

    CoroutineContext k(g_2 key);

    CoroutineContext p(h_2 context);

    Object l(Object initial, l3.e_2 operation);

    @Override
    @SuppressWarnings("unchecked")
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return key instanceof g_2 ? (E) w((g_2) key) : CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return key instanceof g_2 ? k((g_2) key) : CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return context instanceof h_2 ? p((h_2) context) : CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        l3.e_2 op = operation instanceof l3.e_2 ? (l3.e_2) operation : new l3.e_2() {
            @Override
            public Object g(Object acc, Object element) {
                return operation.invoke((R) acc, (CoroutineContext.Element) element);
            }
        };
        return (R) l(initial, op);
    }
}
