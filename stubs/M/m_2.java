// Stands for androidx.compose.ui.Modifier under its short name (d = then). It is the real interface, and it extends the
// other spellings the files give Modifier (M.Modifier, app.ui.Modifier, app.modifier.Modifier, app.layout.Modifier,
// modifier.Modifier), so one value fits them all. A modifier the served Compose makes is held by m_2.of (an M.m_2 by
// delegation); real() gives the served Compose the modifier itself.
package M;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface m_2 extends Modifier, M.Modifier, app.ui.Modifier, app.modifier.Modifier, app.layout.Modifier,
        modifier.Modifier {

    /** then */
    default m_2 d(Modifier other) {
        return of(then(other));
    }

    /** The files' modifier for a real one (itself when it already is one). */
    static m_2 of(Modifier modifier) {
        if (modifier instanceof m_2) {
            return (m_2) modifier;
        }
        if (modifier == null) {
            return null;
        }
        if (modifier == Modifier.Companion) {
            return j_2.a;
        }
        return new Of(modifier);
    }

    /** The real modifier behind a files' one. */
    static Modifier real(Object modifier) {
        if (modifier instanceof Of) {
            return ((Of) modifier).real;
        }
        if (modifier instanceof j_2) {
            return Modifier.Companion;
        }
        return (Modifier) modifier;
    }

    /** A modifier the served Compose made, as the files hold it (h_2, a composed one, is one too). */
    class Of implements m_2 {
        public final Modifier real;

        Of(Modifier real) {
            this.real = real;
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return real.foldIn(initial, operation);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return real.foldOut(initial, operation);
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return real.any(predicate);
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return real.all(predicate);
        }

        @Override
        public Modifier then(Modifier other) {
            return real.then(m_2.real(other));
        }

        @Override
        public boolean equals(Object other) {
            return other == this || other instanceof Modifier && real.equals(m_2.real(other));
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
