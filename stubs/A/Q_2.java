// Stands for androidx.compose.runtime.DisposableEffectResult and is one (under the files' other name app.main.Disposable
// too): a = dispose.
package A;

public interface Q_2 extends app.main.Disposable {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
