package app.wallpaper2;

import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * The focused tile's backdrop cache, launched off the main thread (PlaybackEffectLambda): BackdropCacheCoroutine.kt's
 * cacheBackdrop with the picture, its sizes in pixels and the progress counter.
 */
public final class BackdropCacheCoroutine implements l3.e_2 {
    public final T.h_2 backdrop;
    public final float width;
    public final float height;
    public final float colorRatio;
    public final float alphaRatio;
    public final A.s0_2 progress;

    public BackdropCacheCoroutine(T.h_2 backdrop, float width, float height, float colorRatio, float alphaRatio,
            A.s0_2 progress, Continuation completion) {
        this.backdrop = backdrop;
        this.width = width;
        this.height = height;
        this.colorRatio = colorRatio;
        this.alphaRatio = alphaRatio;
        this.progress = progress;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return BackdropCacheCoroutineKt.cacheBackdrop((CoroutineScope) scope, this.backdrop, this.width, this.height,
                this.colorRatio, this.alphaRatio, (MutableIntState) this.progress, (Continuation) continuation);
    }
}
