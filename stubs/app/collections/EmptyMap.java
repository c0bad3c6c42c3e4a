// Forwards to kotlin.collections.EmptyMap (private in Kotlin, so reached through MapsKt.emptyMap): INSTANCE.
package app.collections;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMap {
    public static final Map<Object, Object> INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {
    }
}
