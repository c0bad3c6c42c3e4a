// Forwards to animation's AnimatedVisibilityKt: b = AnimatedVisibility(visible, modifier, enter, exit, label, content)
// with the caller's changed and default bits; the content gets the files' scope (k.w_2) and composer.
package androidx.compose.animation;

import androidx.compose.ui.Modifier;

public final class b_2 {
    private b_2() {
    }

    public static void b(boolean visible, Modifier modifier, k.N_2 enter, k.O_2 exit, String label, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter == null ? null : enter.real,
                exit == null ? null : exit.real, label, k.w_2.content(content), composer, changed, defaults);
    }
}
