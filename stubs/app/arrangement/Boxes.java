// Forwards to foundation.layout's BoxKt under the name MediaCard gives it: boxPolicy(alignment) (the inlined Box's
// policy).
package app.arrangement;

import androidx.compose.ui.Alignment;

public final class Boxes {
    private Boxes() {
    }

    public static r.m_2 boxPolicy(Alignment alignment) {
        return r.k_2.d(alignment);
    }
}
