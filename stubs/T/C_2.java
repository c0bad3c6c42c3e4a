// Forwards to Compose's rememberGraphicsLayer (GraphicsLayerScopeKt): a = the remembered layer, as the files' W.c_2.
package T;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.GraphicsLayerScopeKt;

public final class C_2 {
    private C_2() {
    }

    public static W.c_2 a(Composer composer) {
        return new W.c_2(GraphicsLayerScopeKt.rememberGraphicsLayer(composer, 0));
    }
}
