package androidx.base;

/**
 * Joins two texts onto a builder and gives the result.
 */
public final class uf0 {

    public static String a(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
