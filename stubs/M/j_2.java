// Stands for Modifier.Companion, the empty modifier (a = the instance). It is an M.m_2, so the files may put it where a
// modifier goes; the served Compose gets Modifier.Companion itself (M.m_2.real).
package M;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class j_2 implements m_2 {
    public static final j_2 a = new j_2();

    protected j_2() {
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return initial;
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return false;
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return true;
    }

    @Override
    public Modifier then(Modifier other) {
        return m_2.real(other);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 || other == Modifier.Companion;
    }

    @Override
    public int hashCode() {
        return Modifier.Companion.hashCode();
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
