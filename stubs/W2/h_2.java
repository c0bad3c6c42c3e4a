// Stands for kotlin.Pair (final, its values behind getters), read here as the fields h (first) and i (second), component1/2 for Kotlin; equal by value.
package W2;

public class h_2 {
    public final Object h;
    public final Object i;

    public h_2(Object first, Object second) {
        this.h = first;
        this.i = second;
    }

    public Object component1() {
        return h;
    }

    public Object component2() {
        return i;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof h_2 && java.util.Objects.equals(h, ((h_2) other).h)
                && java.util.Objects.equals(i, ((h_2) other).i);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(h) * 31 + java.util.Objects.hashCode(i);
    }

    @Override
    public String toString() {
        return "(" + h + ", " + i + ")";
    }
}
