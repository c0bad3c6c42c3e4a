/*
 * Draws a masked copy of a backdrop image into a destination rectangle. The mask for a given
 * canvas size and plate rectangle is built once and then reused. cachedPlate pairs that key with
 * the masked result, and draw is the only method here that reads or replaces it.
 */
package app.wallpaper2;

import app.canvas.BackdropInfo;
import app.core.Pair2;
import app.draw.DrawScope;
import app.geometry.AnchorInfo;
import app.geometry.PackedSize;
import app.intrinsics.Intrinsics;

public final class PlateDrawer {
    public final BackdropInfo layout;
    public Pair2 cachedPlate;

    public PlateDrawer(BackdropInfo layout) {
        this.layout = layout;
    }

    // Reuses the cached mask while the canvas size and the plate bounds stay the same.
    public final void draw(DrawScope scope, AnchorInfo anchorInfo, AnchorInfo anchorInfo2, float f5) {
        BackdropInfo backdropInfo;
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(anchorInfo, "plate");
        Pair2 pair22 = this.cachedPlate;
        if (pair22 != null) {
            // The key leaves out anchorInfo2 and f5, so changing only those draws straight from
            // the cache.
            if (!Intrinsics.areEqual(pair22.first, new Pair2(new PackedSize(scope.size()), anchorInfo))) {
                pair22 = null;
            }
            // A null cached result also falls through to a rebuild.
            if (pair22 != null && (backdropInfo = (BackdropInfo) pair22.second) != null) {
                WeatherClockRenderer.drawImageInRect(scope, backdropInfo, anchorInfo2, f5);
                return;
            }
        }
        BackdropInfo backdropInfo3 = this.layout;
        // The mask radius and 1.2f are converted to pixels with scope.toPx before masking.
        BackdropInfo backdropInfo2 = WeatherClockRenderer.maskBitmapToRect(backdropInfo3, scope.size(), anchorInfo, scope.toPx(WeatherClockRenderer.maskRadius), scope.toPx(1.2f), true);
        // The new key repeats the size and plate used to build the mask, so the next call with the
        // same values hits the cache.
        this.cachedPlate = new Pair2(new Pair2(new PackedSize(scope.size()), anchorInfo), backdropInfo2);
        WeatherClockRenderer.drawImageInRect(scope, backdropInfo2, anchorInfo2, f5);
    }
}
