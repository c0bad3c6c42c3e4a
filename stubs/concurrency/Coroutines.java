// Forwards to kotlinx.coroutines.BuildersKt under the name the files give it: launch with its defaults (as w3.B_2.q).
package concurrency;

public final class Coroutines {
    private Coroutines() {
    }

    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, Object block, int flags) {
        return w3.B_2.q(scope, context, block, flags);
    }
}
