// Forwards to androidx.compose.runtime.SnapshotStateKt (an R8-merged class of runtime statics): stateOf = mutableStateOf with the structural policy.
package app.main;

public final class ComposeHelper {
    private ComposeHelper() {
    }

    public static MutableStateValue stateOf(Object value) {
        return new MutableStateValue(value);
    }
}
