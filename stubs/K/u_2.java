// Stands for the Compose runtime's Snapshot.Companion under its short name: k = registerApplyObserver.
package K;

import androidx.compose.runtime.snapshots.Snapshot;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class u_2 {
    private u_2() {
    }

    @SuppressWarnings("unchecked")
    public static H1.a_2 k(Object observer) {
        return new H1.a_2(Snapshot.Companion.registerApplyObserver((Function2<Set<? extends Object>, Snapshot, Unit>) observer));
    }
}
