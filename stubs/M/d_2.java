// Stands for Alignment.Vertical under its short name; it extends the other names the files give it (app.ui.Alignment,
// app.modifier.VerticalAlignment, modifier.VerticalAlignment). A real one is held by d_2.of (by delegation).
package M;

import androidx.compose.ui.Alignment;

public interface d_2 extends Alignment.Vertical, app.ui.Alignment, app.modifier.VerticalAlignment, modifier.VerticalAlignment {

    static d_2 of(Alignment.Vertical alignment) {
        return alignment instanceof d_2 || alignment == null ? (d_2) alignment : new Of(alignment);
    }

    static Alignment.Vertical real(Object alignment) {
        return alignment instanceof Of ? ((Of) alignment).real : (Alignment.Vertical) alignment;
    }

    final class Of implements d_2 {
        public final Alignment.Vertical real;

        Of(Alignment.Vertical real) {
            this.real = real;
        }

        @Override
        public int align(int size, int space) {
            return real.align(size, space);
        }

        @Override
        public boolean equals(Object other) {
            return other == this || other instanceof Alignment.Vertical && real.equals(d_2.real(other));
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
