// Stands for androidx.compose.runtime.DisposableEffectScope, the receiver of a DisposableEffect block (its onDispose is
// inline, so the files use none of its members): the files' DisposableEffect blocks get this one (A.b_2.d); it is an
// app.main.DisposableScope too.
package A;

public final class S_2 implements app.main.DisposableScope {
    public static final S_2 INSTANCE = new S_2();

    private S_2() {
    }
}
