/*
 * Immutable pair of a backdrop and an alpha value, both fixed at construction.
 */
package app.wallpaper2;

import app.canvas.BackdropInfo;

public final class IndicatorStyle {

    public final BackdropInfo painter;
    public final float alpha;

    public IndicatorStyle(BackdropInfo backdropInfo, float f) {
        this.painter = backdropInfo;
        this.alpha = f;
    }
}
