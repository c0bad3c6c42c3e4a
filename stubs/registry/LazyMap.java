// Stands for runtime-saveable's SaveableStateHolderImpl as UiActionLambda kind 1 reads it: registry (the entries
// by key), entries (the saved states by key). Nothing in the program builds kind 1.
package registry;

import java.util.Map;

public abstract class LazyMap {
    public androidx.collection.MutableScatterMap<Object, RegistryEntry> registry;
    public Map<Object, Object> entries;
}
