// Stands for kotlinx.coroutines.CoroutineScope and is one: g = getCoroutineContext. It extends the files' other names
// for it. of(scope) gives a scope that the runtime or kotlinx.coroutines made under these names: the same scope, with
// its RememberObserver calls handed on (rememberCoroutineScope's scope is cancelled when it leaves the composition).
package w3;

import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;

public interface z_2 extends CoroutineScope, app.coroutines.CoroutineScope, app.coroutines.scope.CoroutineScope,
        concurrency.CoroutineScope, async.CoroutineScope {

    default CoroutineContext g() {
        return getCoroutineContext();
    }

    static z_2 of(Object scope) {
        if (scope == null || scope instanceof z_2) {
            return (z_2) scope;
        }
        return new Ref((kotlinx.coroutines.CoroutineScope) scope);
    }

    /** A scope made elsewhere, under the files' names. */
    final class Ref implements z_2, RememberObserver {
        public final kotlinx.coroutines.CoroutineScope real;

        Ref(kotlinx.coroutines.CoroutineScope real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return real.getCoroutineContext();
        }

        @Override
        public void onRemembered() {
            if (real instanceof RememberObserver) {
                ((RememberObserver) real).onRemembered();
            }
        }

        @Override
        public void onForgotten() {
            if (real instanceof RememberObserver) {
                ((RememberObserver) real).onForgotten();
            }
        }

        @Override
        public void onAbandoned() {
            if (real instanceof RememberObserver) {
                ((RememberObserver) real).onAbandoned();
            }
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Ref && ((Ref) other).real.equals(real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
