// Stands for Alignment.Horizontal under its short name; it extends the other names the files give it
// (app.ui.HorizontalAlignment, app.modifier.HorizontalAlignment). A real one is held by c_2.of (by delegation).
package M;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public interface c_2 extends Alignment.Horizontal, app.ui.HorizontalAlignment, app.modifier.HorizontalAlignment {

    static c_2 of(Alignment.Horizontal alignment) {
        return alignment instanceof c_2 || alignment == null ? (c_2) alignment : new Of(alignment);
    }

    static Alignment.Horizontal real(Object alignment) {
        return alignment instanceof Of ? ((Of) alignment).real : (Alignment.Horizontal) alignment;
    }

    final class Of implements c_2 {
        public final Alignment.Horizontal real;

        Of(Alignment.Horizontal real) {
            this.real = real;
        }

        @Override
        public int align(int size, int space, LayoutDirection layoutDirection) {
            return real.align(size, space, layoutDirection);
        }

        @Override
        public boolean equals(Object other) {
            return other == this || other instanceof Alignment.Horizontal && real.equals(c_2.real(other));
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
