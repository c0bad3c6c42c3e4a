// Stands for androidx.compose.runtime.SnapshotMutableStateImpl (what mutableStateOf makes) and is one, with the
// structural policy; A.v0_2 is the same type under its short name. Every state the files make is one of these.
package app.main;

public class MutableStateValue extends A.v0_2 {
    public MutableStateValue(Object value) {
        super(value);
    }
}
