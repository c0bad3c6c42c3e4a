// Forwards to the runtime's ComposableLambdaKt: e = rememberComposableLambda (tracked).
package I;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class k_2 {
    private k_2() {
    }

    public static e_2 e(int key, Object block, Object composer) {
        return new e_2(ComposableLambdaKt.rememberComposableLambda(key, true, new e_2.Block(block),
                app.main.Composer.real(composer), 0));
    }
}
