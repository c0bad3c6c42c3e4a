// Stands for the ui's ComposedModifier under its short name: new M.h_2(factory) is Modifier.composed { factory }. The
// factory (modifier, composer, changed) gets the files' modifier and composer; what it gives back goes to the runtime.
package M;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class h_2 implements m_2 {
    public final Modifier real;

    @SuppressWarnings("unchecked")
    public h_2(Object factory) {
        Function3<Object, Object, Object, Object> fn = (Function3<Object, Object, Object, Object>) factory;
        real = ComposedModifierKt.composed(Modifier.Companion, InspectableValueKt.getNoInspectorInfo(),
                (modifier, composer, changed) -> m_2.real(fn.invoke(m_2.of(modifier), app.main.Composer.of(composer), changed)));
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return real.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return real.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return real.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return real.all(predicate);
    }

    @Override
    public Modifier then(Modifier other) {
        return real.then(m_2.real(other));
    }
}
