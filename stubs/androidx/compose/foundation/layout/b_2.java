// Forwards to foundation.layout's BoxScopeInstance (the scope of an inlined Box): a = INSTANCE, a(alignment) =
// Modifier.align(alignment).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public Modifier a(Alignment alignment) {
        return r.Found.out(BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment));
    }
}
