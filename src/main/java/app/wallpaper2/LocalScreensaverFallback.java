/*
 * Both states are passed in, so writes in the fallback branch are seen by everyone holding them.
 * In variant 0 the second state is read as a Boolean, but in the fallback it is given a Phase.
 */
package app.wallpaper2;

import app.core.Logger;

// Variant 0 reports whether both states are true; any other variant falls back to the Photos phase.
public final class LocalScreensaverFallback implements l3.a_2 {
    public final int variant;
    public final A.l0_2 unlocked;
    public final A.l0_2 landmarkProperties;

    /**
     * The parameter names differ from the fields: locked is stored in unlocked and listener in
     * landmarkProperties.
     */
    public LocalScreensaverFallback(A.l0_2 locked, A.l0_2 listener, int variant) {
        this.variant = variant;
        this.unlocked = locked;
        this.landmarkProperties = listener;
    }

    @Override // l3.a_2
    public final Object b() {
        int variant = this.variant;
        A.l0_2 landmarkProperties = this.landmarkProperties;
        A.l0_2 unlocked = this.unlocked;
        switch (variant) {
            case 0: {
                int value = ScreenConstants.value;
                // Both values are unboxed, and because of && the second is read only when the
                // first is true.
                return (Boolean) unlocked.getValue() && (Boolean) landmarkProperties.getValue();
            }
            default:
                unlocked.setValue(Boolean.TRUE);
                landmarkProperties.setValue(Phase.Photos);
                Logger.log("local screensaver unavailable; phase \u2192 Photos");
                return W2.o_2.a;
        }
    }
}
