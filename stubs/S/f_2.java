// Forwards to Kotlin stdlib statics that R8 merged into one class: I = lazy, J = listOf, K = listOf(vararg), k = closeFinally, M = listOfNotNull, m = compareBy, n = compareValues, X = setOf,
// A = lastIndex, b0 = throwIndexOverflow, c0 = Pair (a to b), Y = toMutableList; and Compose ones: a = Canvas(modifier, onDraw), t = drawLayer, E = a key event's type
// (Compose for Android's: KeyDown 2 for ACTION_DOWN, KeyUp 1 for ACTION_UP, else Unknown 0), e = VelocityTracker.addPointerInputChange(change, offset).
package S;

import java.io.Closeable;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

public final class f_2 {
    private f_2() {
    }

    public static W2.l_2 I(Function0 initializer) {
        Lazy lazy = LazyKt.lazy(initializer);
        return new W2.l_2() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static List K(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void k(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int n(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static java.util.List J(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static java.util.List M(Object element) {
        return kotlin.collections.CollectionsKt.listOfNotNull(element);
    }

    public static java.util.List Y(Iterable elements) {
        return kotlin.collections.CollectionsKt.toMutableList(elements);
    }

    /** Compile-only: v(context) is named by CacheSizeLoader kind 3, which nothing builds; no caller shows what it gives. */
    public static Object v(android.content.Context context) {
        throw new IllegalStateException("CacheSizeLoader kind 3");
    }

    public static java.util.Set X(Object element) {
        return kotlin.collections.SetsKt.setOf(element);
    }

    public static java.util.Comparator m(kotlin.jvm.functions.Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    public static int A(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void b0() {
        CollectionsKt.throwIndexOverflow();
    }

    public static W2.h_2 c0(Object first, Object second) {
        return new W2.h_2(first, second);
    }

    public static int E(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    /** Canvas(modifier, onDraw): the files' draw block gets the DrawScope under their names (V.DrawBlock). */
    public static void a(Object modifier, Object onDraw, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(M.m_2.real(modifier), V.DrawBlock.of(onDraw), composer, changed);
    }

    /** DrawScope.drawLayer(layer): the served layer behind the files' one. */
    public static void t(androidx.compose.ui.graphics.drawscope.DrawScope scope, W.c_2 layer) {
        androidx.compose.ui.graphics.layer.GraphicsLayerKt.drawLayer(scope, layer.real);
    }

    /** VelocityTracker.addPointerInputChange(change, offset), the offset packed. */
    public static void e(androidx.compose.ui.input.pointer.util.VelocityTracker tracker, e0.s_2 change, long offset) {
        f_2Velocity.addChange(tracker, change, offset);
    }

    /** O, R, u: CoroutineContext.Element's minusKey, plus and get, for an element that keeps Kotlin's defaults. */
    public static kotlin.coroutines.CoroutineContext O(kotlin.coroutines.CoroutineContext.Element element,
            kotlin.coroutines.CoroutineContext.Key<?> key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static kotlin.coroutines.CoroutineContext R(kotlin.coroutines.CoroutineContext.Element element,
            kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    @SuppressWarnings("unchecked")
    public static b3.f_2 u(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key<?> key) {
        return (b3.f_2) kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(element,
                (kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>) key);
    }
}
