// Stands for the runtime's PersistentCompositionLocalMap (the composer's current locals) under its short name: it holds
// the real map, which is what the node's setter takes (an app.main.LocalMap).
package A;

import androidx.compose.runtime.CompositionLocalMap;

public final class B0_2 extends app.main.LocalMap {
    public B0_2(CompositionLocalMap map) {
        super(map);
    }
}
