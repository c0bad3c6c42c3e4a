// Stands for androidx.compose.runtime.State (what animate*AsState, derivedStateOf and the like give) and is one.
// of(state) gives a State that the runtime or a library made under this name (itself when it already is one).
package A;

import java.util.Objects;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface m1_2 extends app.main.ReadableState {

    /** The State under the files' names; a MutableState comes back as an A.l0_2. */
    @SuppressWarnings("unchecked")
    static m1_2 of(Object state) {
        if (state == null || state instanceof m1_2) {
            return (m1_2) state;
        }
        if (state instanceof MutableState) {
            return new Mutable((MutableState<Object>) state);
        }
        return new Read((State<Object>) state);
    }

    /** A library's State, read through. */
    final class Read implements m1_2 {
        public final State<Object> real;

        Read(State<Object> real) {
            this.real = real;
        }

        @Override
        public Object getValue() {
            return real.getValue();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Read && ((Read) other).real.equals(real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }
    }

    /** A library's MutableState, read and written through. */
    final class Mutable implements l0_2 {
        public final MutableState<Object> real;

        Mutable(MutableState<Object> real) {
            this.real = real;
        }

        @Override
        public Object getValue() {
            return real.getValue();
        }

        @Override
        public void setValue(Object value) {
            real.setValue(value);
        }

        @Override
        public Object component1() {
            return real.getValue();
        }

        @Override
        public Function1<Object, Unit> component2() {
            return value -> {
                real.setValue(value);
                return Unit.INSTANCE;
            };
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Mutable && Objects.equals(((Mutable) other).real, real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }
    }
}
