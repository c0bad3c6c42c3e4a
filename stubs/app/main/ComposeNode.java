// Stands for the runtime's PersistentCompositionLocalMap as the files hold it (the composer's current locals, which a
// layout node's setter takes): it holds the real map. A.B0_2 is the same type under its short name.
package app.main;

import androidx.compose.runtime.CompositionLocalMap;

public class ComposeNode {
    public final CompositionLocalMap map;

    public ComposeNode(CompositionLocalMap map) {
        this.map = map;
    }

    /** The value a node setter takes: the real map for a held one, else the value itself. */
    public static Object unwrap(Object value) {
        return value instanceof ComposeNode ? ((ComposeNode) value).map : value;
    }
}
