// Forwards to the runtime's ComposableLambdaKt: e = rememberComposableLambda (tracked).
package I;

public final class k_2 {
    private k_2() {
    }

    public static e_2 e(int key, Object block, Object composer) {
        return new e_2(e_2.remember(key, block, composer));
    }
}
