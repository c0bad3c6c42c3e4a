// Forwards to kotlin.collections.EmptyList: h = INSTANCE.
package X2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class v_2 {
    public static final List h = CollectionsKt.emptyList();

    private v_2() {
    }
}
