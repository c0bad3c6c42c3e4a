// Forwards to foundation.layout's BoxScopeInstance (the scope of an inlined Box): a = INSTANCE, a(alignment) =
// Modifier.align(alignment) (also align).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public M.m_2 a(Alignment alignment) {
        return r.Found.out(BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment));
    }

    /** a, under the name MediaCard gives it. */
    public M.m_2 align(Alignment alignment) {
        return a(alignment);
    }
}
