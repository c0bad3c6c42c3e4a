package app.common;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

/** R8 lambda group of graphicsLayer blocks; kind 3 (AppShelfKt's veil): the layer's alpha follows the animated state. */
public final class StateAlphaLayer implements l3.c_2 {
    public final State state;
    public final int kind;

    public StateAlphaLayer(State state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a(Object scope) {
        switch (kind) {
            case 3:
                ((GraphicsLayerScope) scope).setAlpha(((Number) state.getValue()).floatValue());
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
