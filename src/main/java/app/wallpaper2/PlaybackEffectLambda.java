/*
 * Handles changes of an R.w_2 state. When b() is true it calls visible, then launches a
 * BackdropCacheCoroutine on scope with the image of the isPrepared item and four sizes converted
 * through density.p. When b() is false it clears wasPlaying and calls a(null) on the job held in
 * job, if there is one. isLoading keeps the last b() value, so a false-to-true change can be told
 * apart.
 */
package app.wallpaper2;

import app.installer.AppIcon;

public final class PlaybackEffectLambda implements l3.c_2 {
    public final l3.a_2 visible;
    public final F0.c_2 density;
    public final w3.z_2 scope;
    public final A.l0_2 isLoading;
    public final A.l0_2 isPrepared;
    public final float minSize;
    public final float maxSize;
    public final A.s0_2 shape;
    public final A.l0_2 wasPlaying;
    public final A.l0_2 job;

    public PlaybackEffectLambda(l3.a_2 visible, F0.c_2 density,
                                w3.z_2 scope, A.l0_2 isLoading,
                                A.l0_2 isPrepared, float minSize,
                                float maxSize, A.s0_2 shape,
                                A.l0_2 wasPlaying, A.l0_2 job) {
        this.visible = visible;
        this.density = density;
        this.scope = scope;
        this.isLoading = isLoading;
        this.isPrepared = isPrepared;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.shape = shape;
        this.wasPlaying = wasPlaying;
        this.job = job;
    }

    @Override
    public final Object a(Object obj) {
        R.w_2 state = (R.w_2) obj;
        m3.i_2.e(state, "it");
        // True only on a transition: b() is true now while the stored previous value is false;
        // o3.a_2.O() then runs before the stored value is updated.
        boolean b = state.b() && !(Boolean) this.isLoading.getValue();
        if (b) {
            o3.a_2.O();
        }
        this.isLoading.setValue(state.b());
        if (state.b()) {
            this.visible.b();
            T.h_2 backdrop = ((AppIcon) this.isPrepared.getValue()).image;
            float p2 = this.density.p(this.minSize);
            float p3 = this.density.p(this.maxSize);
            float p4 = this.density.p(TileKt.ringWidth);
            // The fourth size is a fixed 0.5 passed through the same conversion as the others.
            float p5 = this.density.p((float) 0.5);
            D3.e_2 dispatcher = w3.J_2.a;
            BackdropCacheCoroutine coroutine = new BackdropCacheCoroutine(backdrop, p2, p3, p4, p5, this.shape, null);
            w3.B_2.q(this.scope, dispatcher, coroutine, 2);
        } else {
            this.wasPlaying.setValue(false);
            w3.c0_2 job = (w3.c0_2) this.job.getValue();
            if (job != null) {
                job.a(null);
            }
        }
        return W2.o_2.a;
    }
}
