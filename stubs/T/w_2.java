// Stands for Compose for Android's ColorMatrixColorFilter built on an android.graphics.ColorMatrixColorFilter: a
// served ColorFilter on the same matrix; b = the raw matrix the files keep beside it.
package T;

public final class w_2 extends androidx.compose.ui.graphics.ColorFilter {
    public float[] b;

    public w_2(android.graphics.ColorMatrixColorFilter filter) {
        super(Natives.of(Filters.matrix(filter)));
    }
}
