// Forwards to Compose runtime statics R8 merged into one class: s = mutableStateOf (structural policy), x = Updater.set,
// b = CompositionLocalProvider, d = DisposableEffect(key), f/h/g = LaunchedEffect with one/two/three keys,
// w = rememberUpdatedState, l = rememberCoroutineScope's scope (createCompositionCoroutineScope), n = derivedStateOf,
// o = currentCompositeKeyHashCode, q = invalidApplier, i = SideEffect, y = snapshotFlow, p = monotonicFrameClock of a
// context, A = updateChangedFlags. app.main.ComposeHelper forwards the same under readable names.
package A;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class b_2 {
    private b_2() {
    }

    public static v0_2 s(Object value) {
        return new app.main.MutableStateValue(value);
    }

    /** Updater.set: a node's property, set when inserting or when the value differs from the one stored. */
    @SuppressWarnings("unchecked")
    public static void x(Composer composer, Object value, Object setter) {
        Object v = app.main.ComposeNode.unwrap(value);
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), v)) {
            composer.updateRememberedValue(v);
            composer.apply(v, (Function2<Object, Object, Unit>) setter);
        }
    }

    public static int A(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void b(F0_2[] values, Object content, Composer composer, int changed) {
        ProvidedValue<?>[] real = new ProvidedValue<?>[values.length];
        for (int i = 0; i < values.length; i++) {
            real[i] = values[i].real;
        }
        CompositionLocalKt.CompositionLocalProvider(real, content(content), composer, changed);
    }

    public static void d(Object key, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(key, disposable(effect), composer, 0);
    }

    public static void f(Composer composer, Object key, Object block) {
        EffectsKt.LaunchedEffect(key, launched(block), composer, 0);
    }

    public static void h(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, launched(block), composer, 0);
    }

    public static void g(Object key1, Object key2, Object key3, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, launched(block), composer, 0);
    }

    public static void i(Object effect, Composer composer) {
        @SuppressWarnings("unchecked")
        Function0<Object> fn = (Function0<Object>) effect;
        EffectsKt.SideEffect(() -> {
            fn.invoke();
            return Unit.INSTANCE;
        }, composer, 0);
    }

    public static l0_2 w(Object value, Composer composer) {
        return l0_2.of(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    public static w3.z_2 l(Composer composer) {
        return w3.z_2.of(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE,
                app.main.Composer.real(composer)));
    }

    @SuppressWarnings("unchecked")
    public static m1_2 n(Object calculation) {
        return m1_2.of(SnapshotStateKt.derivedStateOf((Function0<Object>) calculation));
    }

    public static long o(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
    }

    public static void q() {
        ComposablesKt.invalidApplier();
    }

    @SuppressWarnings("unchecked")
    public static Flow<Object> y(Object block) {
        return SnapshotStateKt.snapshotFlow((Function0<Object>) block);
    }

    public static MonotonicFrameClock p(CoroutineContext context) {
        return MonotonicFrameClockKt.getMonotonicFrameClock(context);
    }

    // the files' blocks, as the runtime calls them

    /** A composable lambda of the files (or a rememberComposableLambda's I.e_2) as content (composer, changed). */
    @SuppressWarnings("unchecked")
    public static Function2<Composer, Integer, Unit> content(Object block) {
        if (block instanceof I.e_2) {
            return (Function2<Composer, Integer, Unit>) (Object) ((I.e_2) block).real;
        }
        return app.main.Composer.content(block);
    }

    /** A DisposableEffect block of the files: it gets A.S_2 and gives an A.Q_2 (a DisposableEffectResult). */
    @SuppressWarnings("unchecked")
    public static Function1<DisposableEffectScope, DisposableEffectResult> disposable(Object effect) {
        Function1<Object, Object> fn = (Function1<Object, Object>) effect;
        return scope -> (DisposableEffectResult) fn.invoke(S_2.INSTANCE);
    }

    /** A LaunchedEffect block of the files (a SuspendLambda): its scope comes under the files' names (w3.z_2). */
    @SuppressWarnings("unchecked")
    public static Function2<CoroutineScope, Continuation<? super Unit>, Object> launched(Object block) {
        Function2<Object, Object, Object> fn = (Function2<Object, Object, Object>) block;
        return (scope, continuation) -> fn.invoke(w3.z_2.of(scope), continuation);
    }
}
