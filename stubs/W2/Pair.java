// Stands for kotlin.Pair (final, its values private behind getters), read here as the fields first and second; the
// same pair as W2.h_2 (its h and i hold the same values), so every spelling of Pair is one type; equal by value.
package W2;

public class Pair extends h_2 {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
