package app.icons;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The composition locals the home reads for its look: reduced motion (animations cut short) and the
 * bordered ("mac") menu style, both off unless an ancestor provides them.
 */
public final class DensityHelper {
    public static final ProvidableCompositionLocal<Boolean> localReducedMotion =
            CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);
    public static final ProvidableCompositionLocal<Boolean> LocalMacStyle =
            CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);
    /** The flag MainActivity's content provides over the whole home (MainContentLambda). */
    public static final ProvidableCompositionLocal<Boolean> localFlag =
            CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);

    /** The density the tiles' bitmaps are rendered in (ItemRefresher): the display's own. */
    public static float cellSize(android.util.DisplayMetrics metrics) {
        return metrics.density;
    }

    /** The density MainActivity's content lays the home out in: the display's own, as Compose for Android gives it. */
    public static float computeDensity(android.util.DisplayMetrics metrics) {
        return metrics.density;
    }

    private DensityHelper() {
    }
}
