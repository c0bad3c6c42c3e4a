/*
 * Suspend lambda that fetches or builds a shadow image for an icon through
 * ShaderBitmapCache.getOrCreate. g makes a fresh instance through l, which copies the constructor
 * values and stores the scope, then runs its o at once. o catches any Throwable from the cache
 * call, converts it with S0.b_2.m, and returns the outcome wrapped in W2.k_2, so a failure comes
 * back as a value rather than being thrown.
 */
package app.wallpaper2;

import app.installer.AppIcon;
import java.util.WeakHashMap;

public final class ShadowRenderSuspend extends d3.i_2 implements l3.e_2 {

    public final AppIcon source;
    public final int width;
    public final int height;
    public final float cornerRadius;
    public final float elevation;
    public Object scope;

    public ShadowRenderSuspend(AppIcon source, int width, int height, float cornerRadius, float elevation, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.source = source;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
    }

    @Override
    public final Object g(Object receiver, Object completion) {
        w3.z_2 scope = (w3.z_2) receiver;
        return ((ShadowRenderSuspend) l((kotlin.coroutines.Continuation) completion, scope)).o(W2.o_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object source) {
        float cornerRadius = this.cornerRadius;
        float elevation = this.elevation;
        ShadowRenderSuspend continuation = new ShadowRenderSuspend(this.source, this.width, this.height, cornerRadius, elevation, completion);
        continuation.scope = source;
        return continuation;
    }

    @Override
    public final Object o(Object result) {
        S0.b_2.G(result);
        AppIcon source = this.source;
        int width = this.width;
        int height = this.height;
        float cornerRadius = this.cornerRadius;
        float elevation = this.elevation;
        Object output;
        try {
            WeakHashMap map = ShaderBitmapCache.cacheMap;
            output = ShaderBitmapCache.getOrCreate(source.key, width, height, cornerRadius, elevation);
        } catch (Throwable throwable) {
            output = S0.b_2.m(throwable);
        }
        return new W2.k_2(output);
    }
}
