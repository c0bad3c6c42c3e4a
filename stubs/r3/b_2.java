// Stands in for kotlin.ranges.IntProgression as the files read it (Kotlin keeps its bounds behind getters):
// h = first, i = last, step; iterator() gives an r3.c_2.
package r3;

import java.util.Iterator;

public class b_2 implements Iterable<Integer> {
    public final int h;
    public final int i;
    public final int step;

    public b_2(int first, int last, int step) {
        kotlin.ranges.IntProgression real = kotlin.ranges.IntProgression.Companion.fromClosedRange(first, last, step);
        this.h = real.getFirst();
        this.i = real.getLast();
        this.step = real.getStep();
    }

    @Override
    public Iterator<Integer> iterator() {
        return new c_2(h, i, step);
    }
}
