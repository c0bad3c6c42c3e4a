// Forwards to kotlin.collections.MapsKt.mapOf, the pairs (W2.Pair, the files' kotlin.Pair) handed on as kotlin.Pair.
package app.collections;

import java.util.Map;

public final class MapsKt {
    private MapsKt() {
    }

    public static Map<Object, Object> mapOf(W2.Pair... pairs) {
        kotlin.Pair<Object, Object>[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new kotlin.Pair<>(pairs[i].first, pairs[i].second);
        }
        return kotlin.collections.MapsKt.mapOf(real);
    }
}
