/*
 * Defines an abstract source with a per-quality lookup and a url, plus a Net subtype that
 * delegates both to a QualityLevels. Net behaves as a value: its equality, hash and text form all
 * depend only on the wrapped aerial.
 */
package app.wallpaper2;

import app.media.QualityLevels;

// Source that install paths are resolved from.
public abstract class InstallMethod {

    public abstract String sourceFor(int quality);

    public abstract String url();

    // Sources taken from an aerial catalog entry.
    public static final class Net extends InstallMethod {
        public final QualityLevels aerial;

        public Net(QualityLevels aerial) {
            // aerial is checked, with its parameter name, before it is stored.
            m3.i_2.e(aerial, "aerial");
            this.aerial = aerial;
        }

        @Override
        public final String sourceFor(int quality) {
            // The quality is passed straight through; no range check on quality happens here.
            String source = aerial.sourceFor(quality);
            return source;
        }

        @Override
        public final String url() {
            String openUrl = aerial.url;
            return openUrl;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Net)) {
                return false;
            }
            Net net = (Net) other;
            // Two Nets are equal exactly when their aerial values are equal under m3.i_2.a, which
            // is consistent with hashCode, since it also uses only aerial.
            if (!m3.i_2.a(this.aerial, net.aerial)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return aerial.hashCode();
        }

        @Override
        public final String toString() {
            return "Net(aerial=" + aerial + ')';
        }
    }
}
