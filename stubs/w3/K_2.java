// Stands for kotlinx.coroutines.DisposableHandle and is one: a = dispose.
package w3;

import kotlinx.coroutines.DisposableHandle;

public interface K_2 extends DisposableHandle {
    default void a() {
        dispose();
    }
}
