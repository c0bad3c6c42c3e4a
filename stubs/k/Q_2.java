// Stands in for an R8 outline class of hashCode helpers: e and f fold a float or an object's hash into a running hash.
package k;

public final class Q_2 {
    private Q_2() {
    }

    /** (hash + Float.hashCode(value)) * factor */
    public static int e(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /** (hash + value.hashCode()) * factor */
    public static int f(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }
}
