// Stands in for kotlin.ranges.IntRange (first, last, step 1 here) as the files read it: an r3.b_2.
package r3;

public final class d_2 extends b_2 {
    public d_2(int first, int last, int step) {
        super(first, last, step);
    }
}
