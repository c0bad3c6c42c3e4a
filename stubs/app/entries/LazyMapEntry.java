// Stands for the lazy layout's map entry (origin, values, delegate) as ActionRunner task 20 builds it; nothing in the
// program builds task 20, the served lazy layout keeps its own.
package app.entries;

import java.util.Map;

public final class LazyMapEntry {
    public final app.lazy.Origin origin;
    public final Map<?, ?> values;
    public final app.lazy.LazyMap delegate;

    public LazyMapEntry(app.lazy.Origin origin, Map<?, ?> values, app.lazy.LazyMap delegate) {
        this.origin = origin;
        this.values = values;
        this.delegate = delegate;
    }
}
