// Stands for foundation.lazy.layout's MutableIntervalList as the inlined items() adds to it: add(interval) hands the
// interval's count, key, content type and item content to the served LazyListScope's items(), the item content
// getting the files' item scope (app.lazy.LazyItemScope) and composer. The interval's value is a ui.LayerSlot (its
// key, type, item).
package structures;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class IntervalList {
    private final LazyListScope real;

    public IntervalList(LazyListScope real) {
        this.real = real;
    }

    @SuppressWarnings("unchecked")
    public void add(intervals.Interval interval) {
        ui.LayerSlot content = (ui.LayerSlot) interval.value;
        Function1<Object, Object> key = (Function1<Object, Object>) content.key;
        Function1<Object, Object> type = (Function1<Object, Object>) content.type;
        Function4<Object, Object, Object, Object, Object> item = (Function4<Object, Object, Object, Object, Object>) content.item;
        Function4<LazyItemScope, Integer, androidx.compose.runtime.Composer, Integer, Unit> itemContent =
                (scope, index, composer, changed) -> {
                    item.invoke(app.lazy.LazyItemScope.of(scope), index, app.main.Composer.of(composer), changed);
                    return Unit.INSTANCE;
                };
        real.items(interval.size, key == null ? null : key::invoke, type == null ? index -> null : type::invoke,
                itemContent);
    }
}
