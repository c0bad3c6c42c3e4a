// Forwards to animation's AnimatedContentKt: a = AnimatedContent(target, modifier, transitionSpec, alignment, label,
// contentKey, content) with the caller's changed and default bits; the spec gets the files' scope
// (app.transitions.AnimatedContentScope, a k.q_2) and gives a k.z_2, the content gets k.l_2 and the files' composer.
// b is read only for the class's initialization (its value unused).
package androidx.compose.animation;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class a_2 {
    public static final int b = 0;

    private a_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(Object target, Modifier modifier, Function1<Object, Object> transitionSpec, Alignment alignment,
            String label, Function1<Object, Object> contentKey, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Function1<AnimatedContentTransitionScope<Object>, ContentTransform> spec = transitionSpec == null ? null
                : scope -> ((k.z_2) transitionSpec.invoke(new app.transitions.AnimatedContentScope(scope))).real();
        Function4<Object, Object, Object, Object, Object> fn = (Function4<Object, Object, Object, Object, Object>) content;
        Function4<AnimatedContentScope, Object, androidx.compose.runtime.Composer, Integer, Unit> body =
                (scope, state, c, ch) -> {
                    fn.invoke(new k.l_2(scope), state, app.main.Composer.of(c), ch);
                    return Unit.INSTANCE;
                };
        AnimatedContentKt.AnimatedContent(target, modifier, spec, alignment, label, contentKey, body, composer, changed,
                defaults);
    }
}
