// Forwards to kotlin.collections.EmptyMap (through MapsKt.emptyMap): DEFAULT, the empty alignment-line map a layout passes.
package X2;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class Alignments {
    public static final Map<Object, Object> DEFAULT = MapsKt.emptyMap();

    private Alignments() {
    }
}
