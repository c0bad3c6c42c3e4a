// Stands for Alignment.Companion's members under the name app.ui.ModifierDefaults (the short M.b_2 values).
package app.ui;

public final class ModifierDefaults {
    public static final M.d_2 centerVertically = M.b_2.r;
    public static final M.e_2 center = M.b_2.l;
    public static final M.c_2 centerHorizontally = M.b_2.u;
    public static final M.c_2 start = M.b_2.t;

    private ModifierDefaults() {
    }
}
