/*
 * Zero-argument check that returns true when the reveal progress from colorA, threshold and colorB
 * is under 0.01; otherwise WeatherClockRenderer.shouldShowBackdrop decides from stateObj and the
 * two alpha sources.
 */
package app.wallpaper2;

public final class ReadyCheckFunction implements l3.a_2 {
    public final float threshold;
    public final T.h_2 stateObj;
    public final l3.a_2 colorA;
    public final l3.a_2 colorB;
    public final l3.a_2 alphaA;
    public final l3.a_2 alphaB;

    public ReadyCheckFunction(float threshold, T.h_2 stateObj,
                              l3.a_2 colorA, l3.a_2 colorB,
                              l3.a_2 alphaA, l3.a_2 alphaB) {
        this.threshold = threshold;
        this.stateObj = stateObj;
        this.colorA = colorA;
        this.colorB = colorB;
        this.alphaA = alphaA;
        this.alphaB = alphaB;
    }

    @Override
    public final Object b() {
        float progress = WeatherClockRenderer.getRevealProgress(
            this.colorA, this.threshold, this.colorB
        );
        if (progress < 0.01f) return true;
        return WeatherClockRenderer.shouldShowBackdrop(
            this.stateObj, this.alphaA, this.alphaB
        );
    }
}
