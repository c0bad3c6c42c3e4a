// Forwards to ui statics R8 merged into one class: L = materializeModifier(composer, modifier), E = Int.sp (a packed
// TextUnit), M = TextUnit pack(value, type bits), n = TextUnit's checkArithmetic (an unspecified size takes no sums).
package a;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class a_2 {
    private a_2() {
    }

    public static M.m_2 L(androidx.compose.runtime.Composer composer, Object modifier) {
        return M.m_2.of(ComposedModifierKt.materializeModifier(composer, M.m_2.real(modifier)));
    }

    public static long E(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long M(float value, long type) {
        return TextUnitKt.pack(type, value);
    }

    /** checkArithmetic: the unit type bits (0xff00000000) are 0 for TextUnit.Unspecified. */
    public static void n(long textUnit) {
        if ((textUnit & 0xff00000000L) == 0L) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }
}
