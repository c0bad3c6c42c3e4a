package app.input;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;

/**
 * R8 lambda group of pointerInput blocks; kind 1 (AppShelfKt's shelf area): a tap beside the tiles
 * ends moving the selected tile.
 */
public final class ShelfPointerHandler implements PointerInputEventHandler {
    public final app.home.LauncherViewModel vm;
    public final MutableState selectedIdState;
    public final int kind;

    public ShelfPointerHandler(app.home.LauncherViewModel vm, MutableState selectedIdState, int kind) {
        this.vm = vm;
        this.selectedIdState = selectedIdState;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (kind) {
            case 1:
                return TapGestureDetectorKt.detectTapGestures(scope, null, null,
                        (press, offset, c) -> kotlin.Unit.INSTANCE,
                        offset -> {
                            if (selectedIdState.getValue() != null) {
                                selectedIdState.setValue(null);
                            }
                            return kotlin.Unit.INSTANCE;
                        }, continuation);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
