package androidx.base;

/**
 * Starts a builder with two texts.
 */
public final class wf0 {

    public static StringBuilder a(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }
}
