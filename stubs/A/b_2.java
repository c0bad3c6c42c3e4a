// Forwards to Compose runtime statics R8 merged into one class: s = mutableStateOf (structural policy).
package A;

public final class b_2 {
    private b_2() {
    }

    public static v0_2 s(Object value) {
        return new v0_2(value);
    }
}
