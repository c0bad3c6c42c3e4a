// Stands for Compose's tint ColorFilter (BlendModeColorFilter(color, SrcIn), as ColorFilter.tint(color)); it is a
// served ColorFilter on the same skia filter.
package T;

public final class n_2 extends androidx.compose.ui.graphics.ColorFilter {
    public n_2(long color) {
        super(Natives.of(Filters.tint(color)));
    }
}
