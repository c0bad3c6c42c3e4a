// Stands for androidx.compose.runtime.ProvidedValue (local provides value, A.n1_2.a): it holds the real one, which
// CompositionLocalProvider (A.b_2.b) takes.
package A;

import androidx.compose.runtime.ProvidedValue;

public final class F0_2 {
    public final ProvidedValue<?> real;

    public F0_2(ProvidedValue<?> real) {
        this.real = real;
    }
}
