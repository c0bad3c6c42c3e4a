// Stands for Alignment.Companion's members under the name app.modifier.Alignments (the short M.b_2 values).
package app.modifier;

public final class Alignments {
    public static final M.e_2 TOP_START = M.b_2.h;
    public static final M.e_2 CENTER = M.b_2.l;
    public static final M.e_2 CENTER_END = M.b_2.m;
    public static final M.d_2 TOP = M.b_2.q;
    public static final M.d_2 CENTER_VERTICALLY = M.b_2.r;
    public static final M.c_2 START = M.b_2.t;
    public static final M.c_2 CENTER_HORIZONTALLY = M.b_2.u;

    private Alignments() {
    }
}
