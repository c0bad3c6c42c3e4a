// Forwards to the hash helper R8 outlined (k.Q_2) under the name the files give it: combine = (hash + Float.hashCode(value))
// * factor.
package k;

public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(float value, int hash, int factor) {
        return Q_2.e(value, hash, factor);
    }
}
