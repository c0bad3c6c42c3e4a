package app.common;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * R8 lambda group of suspend effects; kind 2 (AppShelfKt, keyed on the tile selected for moving):
 * focus goes to the selected tile, so the move keys act on it.
 */
public final class FocusRequestEffect extends d3.i_2 implements l3.e_2 {
    public final String selectedId;
    public final HashMap focusRequesters;
    public final int kind;

    public FocusRequestEffect(String selectedId, HashMap focusRequesters, Continuation continuation, int kind) {
        super(2, continuation);
        this.selectedId = selectedId;
        this.focusRequesters = focusRequesters;
        this.kind = kind;
    }

    @Override
    public Object g(Object scope, Object continuation) {
        return ((FocusRequestEffect) l((Continuation) continuation, scope)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation l(Continuation continuation, Object value) {
        return new FocusRequestEffect(selectedId, focusRequesters, continuation, kind);
    }

    @Override
    public Object o(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 2:
                if (selectedId != null) {
                    try {
                        R.t_2.b(app.wallpaper2.AppShelfKt.focusRequesterFor(selectedId, focusRequesters));
                    } catch (IllegalStateException notPlaced) {
                        // The tile is not laid out (yet): focus stays where it is.
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
