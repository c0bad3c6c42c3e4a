/*
 * Value holder for a backdrop and an x/y offset, with value-based equals, hashCode and toString.
 */
package app.wallpaper2;

import app.canvas.BackdropInfo;
import k.HashCombiner;
import m3.Intrinsics;

public final class SceneState {

    public final BackdropInfo light;
    public final float offsetX;
    public final float offsetY;

    public SceneState(BackdropInfo light, float x, float y) {
        this.light = light;
        this.offsetX = x;
        this.offsetY = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SceneState)) {
            return false;
        }
        SceneState sceneState = (SceneState) other;
        if (!Intrinsics.areEqual(this.light, sceneState.light)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==;
        // offsetY's floatToIntBits hash agrees with that.
        if (Float.compare(this.offsetX, sceneState.offsetX) != 0) {
            return false;
        }
        return Float.compare(this.offsetY, sceneState.offsetY) == 0;
    }

    @Override
    public final int hashCode() {
        // A null light contributes 0, so two scenes with null light and equal offsets hash alike.
        int hashCode = (this.light == null ? 0 : this.light.hashCode()) * 31;
        return Float.floatToIntBits(this.offsetY) + HashCombiner.combine(this.offsetX, hashCode, 31);
    }

    @Override
    public final String toString() {
        return "Scene(light=" + this.light + ", x=" + this.offsetX + ", y=" + this.offsetY + ")";
    }
}
