// Stands for kotlin.Pair under another spelling: the same class as W2.Pair (fields first, second; also W2.h_2).
package app.core;

public final class Pair extends W2.Pair {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
