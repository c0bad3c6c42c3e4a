package G2;

import kotlin.coroutines.Continuation;

/**
 * compile-only: named by ScreensaverCoroutine kind 5, which no file builds; no caller shows what it does. R8 suspend
 * lambda group; kind 10 runs on Dispatchers.IO with the FilmPrefetcher it is given.
 */
public final class u_2 {
    public final Object first;
    public final int kind;

    public u_2(Object first, Continuation completion, int kind) {
        this.first = first;
        this.kind = kind;
    }
}
