// Stands for runtime-saveable's SaveableStateHolder DisposableEffect result as UiActionLambda kind 1 gives it: its
// dispose takes the key's entry out of the registry.
package registry;

import androidx.compose.runtime.DisposableEffectResult;

public final class EntryDisposable implements DisposableEffectResult {
    private final LazyMap map;
    private final Object key;
    private final RegistryEntry entry;

    public EntryDisposable(LazyMap map, Object key, RegistryEntry entry, int kind) {
        this.map = map;
        this.key = key;
        this.entry = entry;
    }

    @Override
    public void dispose() {
        if (map.registry.get(key) == entry) {
            map.registry.remove(key);
        }
    }
}
