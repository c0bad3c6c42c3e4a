// Stands for the runtime's RecomposeScopeImpl as the files see it after endRestartGroup: the restart block is a field
// (block, also d) that the caller sets, or the runtime sets through updateScope; the runtime calls it with its composer
// when the scope recomposes.
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class RecomposeScope implements androidx.compose.runtime.ScopeUpdateScope {
    public Object block;
    public Object d;

    @Override
    public void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> block) {
        this.block = block;
    }

    @SuppressWarnings("unchecked")
    public final Unit run(androidx.compose.runtime.Composer composer, int changed) {
        Object target = block != null ? block : d;
        if (target != null) {
            ((Function2<Object, Object, Object>) target).invoke(Composer.of(composer), changed);
        }
        return Unit.INSTANCE;
    }
}
