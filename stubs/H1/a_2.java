// Stands for the Compose runtime's ObserverHandle under its short name: f = dispose.
package H1;

import androidx.compose.runtime.snapshots.ObserverHandle;

public final class a_2 {
    public final ObserverHandle real;

    public a_2(ObserverHandle real) {
        this.real = real;
    }

    public void f() {
        real.dispose();
    }
}
