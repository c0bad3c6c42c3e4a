// Stands for the ui's ComposedModifier under its short name: new M.h_2(factory) is Modifier.composed { factory }. The
// factory (modifier, composer, changed) gets the files' modifier and composer; what it gives back goes to the runtime.
// It holds the composed modifier as m_2.Of holds any served one.
package M;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

public final class h_2 extends m_2.Of {
    public h_2(Object factory) {
        super(composed(factory));
    }

    @SuppressWarnings("unchecked")
    private static Modifier composed(Object factory) {
        Function3<Object, Object, Object, Object> fn = (Function3<Object, Object, Object, Object>) factory;
        return ComposedModifierKt.composed(Modifier.Companion, InspectableValueKt.getNoInspectorInfo(),
                (modifier, composer, changed) -> m_2.real(fn.invoke(m_2.of(modifier), app.main.Composer.of(composer), changed)));
    }
}
