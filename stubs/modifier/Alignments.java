// Stands for Alignment.Companion's members under the name modifier.Alignments (the short M.b_2 values).
package modifier;

public final class Alignments {
    public static final M.d_2 centerVertically = M.b_2.r;

    private Alignments() {
    }
}
