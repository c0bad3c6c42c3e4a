// Stands for ui.layout's LocalPinnableContainer under the name ActionRunner gives it (a focused node resolves its
// pinnable container through it): INSTANCE.
package app.layout;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.PinnableContainer;
import androidx.compose.ui.layout.PinnableContainerKt;

public final class Defaults {
    public static final ProvidableCompositionLocal<PinnableContainer> INSTANCE =
            PinnableContainerKt.getLocalPinnableContainer();

    private Defaults() {
    }
}
