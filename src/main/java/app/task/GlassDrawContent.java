package app.task;

import android.graphics.BitmapShader;

/**
 * GlassDrawBehindLambda's record block for the glass layer (an offscreen layer, GlassDrawLambda mode 0): the soft
 * plate (image) is the mask; the backdrop under the panel fills it, the current one fading in over the previous one
 * by amount; then the glass edge.
 */
public final class GlassDrawContent implements l3.c_2.ByInvoke {
    public final T.h_2 image;
    public final int width;
    public final int height;
    public final BitmapShader previousShader;
    public final T.h_2 previousBackdrop;
    public final float amount;
    public final T.O_2 brush;
    public final float cornerRadius;
    public final boolean inverted;
    public final long size;
    public final long offset;

    public GlassDrawContent(T.h_2 image, int width, int height, BitmapShader previousShader, T.h_2 previousBackdrop,
            float amount, T.O_2 brush, float cornerRadius, boolean inverted, long size, long offset) {
        this.image = image;
        this.width = width;
        this.height = height;
        this.previousShader = previousShader;
        this.previousBackdrop = previousBackdrop;
        this.amount = amount;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.inverted = inverted;
        this.size = size;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object receiver) {
        V.d_2 drawScope = (V.d_2) receiver;
        long packedSize = (long) width << 32 | height & 0xffffffffL;
        A.k_2.m(drawScope, image, 0L, 0L, packedSize, 0.0f, null, 0, 878);
        // 5 is BlendMode.SrcIn, 9 SrcAtop: the backdrop shows only where the plate is. A brush is made per
        // recording, as a ShaderBrush keeps the shader it made for a size and the matrices follow the offset.
        boolean crossfade = previousShader != null && previousBackdrop != null;
        if (crossfade) {
            GlassUtils.updateShaderMatrix(size, offset, previousShader, previousBackdrop);
            A.k_2.q(drawScope, new T.r_2(previousShader), 0L, 0L, 1.0f, null, null, 5, 54);
        }
        T.O_2 current = brush instanceof T.r_2 ? new T.r_2(((T.r_2) brush).a) : brush;
        A.k_2.q(drawScope, current, 0L, 0L, amount, null, null, crossfade ? 9 : 5, 54);
        GlassUtils.drawGlassBackground(drawScope, drawScope.b(), cornerRadius, inverted);
        return W2.o_2.a;
    }
}
