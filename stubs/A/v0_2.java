// Stands for androidx.compose.runtime.SnapshotMutableStateImpl (what mutableStateOf makes) and is one.
package A;

public class v0_2 extends app.main.MutableStateValue {
    public v0_2(Object value) {
        super(value);
    }
}
