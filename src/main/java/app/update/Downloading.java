/*
 * Download state carrying progress as a float fraction. equals uses Float.compare, so NaN equals
 * NaN and 0.0f differs from -0.0f, which matches hashCode built from floatToIntBits.
 */
package app.update;

public final class Downloading implements DownloadState {
    public final float fraction;

    public Downloading(float y) {
        this.fraction = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Downloading)) {
            return false;
        }
        Downloading that = (Downloading) obj;
        return Float.compare(this.fraction, that.fraction) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.fraction);
    }

    @Override
    public final String toString() {
        return "Downloading(fraction=" + this.fraction + ")";
    }
}
