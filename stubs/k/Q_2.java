// Forwards to the hash helpers R8 outlined: f = (hash + value.hashCode()) * factor.
package k;

public final class Q_2 {
    private Q_2() {
    }

    public static int f(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }
}
