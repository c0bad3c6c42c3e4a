// Stands for the runtime's LaunchedEffectImpl (what LaunchedEffect remembers): it holds the real one, which launches the
// task in the composition's effect context when remembered and cancels it when forgotten; the task gets its scope under
// the files' names.
package app.main;

import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;

public final class RememberedLambda implements RememberObserver {
    public final LaunchedEffectImpl real;

    public RememberedLambda(CoroutineContext parentContext, Object task) {
        this.real = new LaunchedEffectImpl(parentContext, A.b_2.launched(task));
    }

    @Override
    public void onRemembered() {
        real.onRemembered();
    }

    @Override
    public void onForgotten() {
        real.onForgotten();
    }

    @Override
    public void onAbandoned() {
        real.onAbandoned();
    }
}
