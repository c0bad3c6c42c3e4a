// Stands for androidx.compose.runtime.MutableState and is one. It extends the files' other names for it (app.main's
// MutableState, MutableValue, StateHolder), so every state the files make (A.v0_2, app.main.MutableStateValue) is one
// under each name; a library's MutableState comes under these names through A.m1_2.of.
package A;

public interface l0_2 extends app.main.MutableState, app.main.MutableValue, app.main.StateHolder {
    static l0_2 of(Object state) {
        return (l0_2) m1_2.of(state);
    }
}
