// Stands for androidx.compose.runtime.SnapshotMutableIntStateImpl (mutableIntStateOf) and is one: h = getIntValue, i = setIntValue.
package A;

public class s0_2 extends app.main.AppScope {
    public s0_2(int value) {
        super(value);
    }

    public final int h() {
        return getIntValue();
    }

    public final void i(int value) {
        setIntValue(value);
    }
}
