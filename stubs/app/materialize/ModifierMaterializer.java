// Forwards to the ui's materializeModifier under the name app.materialize.ModifierMaterializer (materialize): the
// composed modifiers in a modifier made for the composer's node.
package app.materialize;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static M.m_2 materialize(Object composer, Modifier modifier) {
        return M.m_2.of(ComposedModifierKt.materializeModifier(app.main.Composer.real(composer), M.m_2.real(modifier)));
    }
}
