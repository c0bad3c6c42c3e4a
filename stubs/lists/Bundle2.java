// Stands for foundation.lazy's LazyListScopeImpl as a LazyRow's content lambda (UiActionLambda kind 9) reads it when
// it adds items: scope = the list of item intervals, here handing each interval to the served scope's items().
package lists;

import androidx.compose.foundation.lazy.LazyListScope;

public final class Bundle2 {
    public final lazy.ListScope scope;

    public Bundle2(LazyListScope real) {
        this.scope = new lazy.ListScope(real);
    }
}
