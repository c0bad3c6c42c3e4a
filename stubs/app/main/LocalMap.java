// Stands for the runtime's PersistentCompositionLocalMap under another name the files give it (A.B0_2, what the
// composer's currentCompositionLocalMap gives, is one): it holds the real map.
package app.main;

import androidx.compose.runtime.CompositionLocalMap;

public class LocalMap extends ComposeNode {
    public LocalMap(CompositionLocalMap map) {
        super(map);
    }
}
