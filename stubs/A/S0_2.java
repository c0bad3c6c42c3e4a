// Stands for the Compose runtime's Recomposer as ScreensaverCoroutine kind 0 reads it: y = the running recomposers
// (a compare-and-set cell), y(r, job) = its runner job's start, x(r) = its known compositions, x = its info, b = its
// state lock, c = its runner job, B() = deriveStateLocked.
// Target of ScreensaverCoroutine's kind 0 (the Compose runtime's Recomposer runner, which R8 merged into it); no file
// builds that kind (A.O0_2 kind 0 and A.x_2 kind 1 are not joined), so this only keeps the file compiling.
package A;

import java.util.ArrayList;
import java.util.List;

public class S0_2 {
    public static final Running y = new Running();

    public final Object x = new Object();
    public final Object b = new Object();
    public kotlinx.coroutines.Job c;
    private final List<Object> compositions = new ArrayList<>();

    public static void y(S0_2 recomposer, kotlinx.coroutines.Job job) {
        synchronized (recomposer.b) {
            recomposer.c = job;
        }
    }

    public static List<Object> x(S0_2 recomposer) {
        synchronized (recomposer.b) {
            return new ArrayList<>(recomposer.compositions);
        }
    }

    public void B() {
    }

    public static final class Running {
        public volatile Object value = new G.b_2(H.b_2.a, H.b_2.a, new G.b_2.Links());

        public synchronized boolean h(Object expected, Object update) {
            if (value != expected) {
                return false;
            }
            value = update;
            return true;
        }
    }
}
