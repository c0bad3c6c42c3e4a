// Stands for androidx.compose.runtime.SnapshotMutableIntStateImpl (mutableIntStateOf) and is one: h = getIntValue,
// i = setIntValue (on app.main.AppScope, the same type under the files' other name).
package A;

public class s0_2 extends app.main.AppScope {
    public s0_2(int value) {
        super(value);
    }
}
