// Stands for foundation.lazy.layout's IntervalList.Interval: startIndex, size and value (the interval's key, content
// type and item content, a ui.LayerSlot as UiActionLambda builds it).
package intervals;

public final class Interval {
    public final int startIndex;
    public final int size;
    public final Object value;

    public Interval(int startIndex, int size, Object value) {
        this.startIndex = startIndex;
        this.size = size;
        this.value = value;
    }
}
