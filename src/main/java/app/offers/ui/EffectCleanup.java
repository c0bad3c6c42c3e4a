package app.offers.ui;

import androidx.compose.runtime.DisposableEffectResult;

/** R8 lambda group of DisposableEffect results; kind 0 (CollectionActions kind 17): nothing to undo. */
public final class EffectCleanup implements DisposableEffectResult {
    public final int kind;

    public EffectCleanup(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 0:
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
