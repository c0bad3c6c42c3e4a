// Stands for the runtime's PersistentCompositionLocalMap (the composer's current locals): it holds the real map, which
// is what the node's setter takes.
package A;

import androidx.compose.runtime.CompositionLocalMap;

public final class B0_2 {
    public final CompositionLocalMap map;

    public B0_2(CompositionLocalMap map) {
        this.map = map;
    }
}
