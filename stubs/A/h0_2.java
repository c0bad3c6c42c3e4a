// Stands for the Compose runtime's recomposer registry as kind 0 uses it: b(info) = the recomposer's removal.
// Target of ScreensaverCoroutine's kind 0 (the Compose runtime's Recomposer runner, which R8 merged into it); no file
// builds that kind (A.O0_2 kind 0 and A.x_2 kind 1 are not joined), so this only keeps the file compiling.
package A;

public final class h0_2 {
    private h0_2() {
    }

    public static void b(Object info) {
        Object current;
        do {
            current = S0_2.y.value;
            if (!(current instanceof G.b_2) || !((G.b_2) current).j.containsKey(info)) {
                return;
            }
        } while (!S0_2.y.h(current, ((G.b_2) current).without(info)));
    }
}
