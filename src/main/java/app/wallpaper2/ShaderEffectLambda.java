/*
 * Two callbacks share this class, chosen by kind. Kind 0 is a draw-with-cache block: it gets a
 * bitmap from BitmapBlur.blur sized to the canvas, wraps it in a clamped BitmapShader rescaled to
 * the exact float size, builds a rim with TileKt.tileRim, and hands a TileDrawer holding all of
 * these plus the captured state to drawScope.c. Kind 1 is a disposable effect that registers a new
 * ScreensaverPlayerListener with the player and returns a ListenerDisposable for that same
 * listener. The Object fields hold different types per constructor, so a()'s argument must match
 * the kind.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Shader;
import app.installer.AppEntry;
import app.installer.AppIcon;
import app.task.BitmapBlur;
import java.util.HashSet;
import java.util.Map;

public final class ShaderEffectLambda implements l3.c_2 {
    public final int kind;
    public final A.l0_2 cacheState;
    public final Object colorState;
    /**
     * A boolean[] for kind 0 and an l3.a_2 for kind 1.
     */
    public final Object enabled;
    public final Object lookup;
    public final A.m1_2 paint;
    public final A.s0_2 sizeState;
    public final Object source;
    public final Object layerBlock;


    public ShaderEffectLambda(AppEntry source,
                              l.c_2 layerBlock,
                              A.m1_2 colorState,
                              A.s0_2 sizeState,
                              boolean[] enabled,
                              A.l0_2 cacheState,
                              A.m1_2 paint,
                              l.c_2 lookup) {
        this.kind = 0;
        this.source = source;
        this.layerBlock = layerBlock;
        this.colorState = colorState;
        this.sizeState = sizeState;
        this.enabled = enabled;
        this.cacheState = cacheState;
        this.paint = paint;
        this.lookup = lookup;
    }

    // Disposable effect that registers a player listener (kind=1)
    public ShaderEffectLambda(o1.q_2 source,
                              HashSet layerBlock,
                              A.l0_2 cacheState,
                              A.r0_2 lookup,
                              Map colorState,
                              A.l0_2 paint,
                              A.s0_2 sizeState,
                              l3.a_2 enabled) {
        this.kind = 1;
        this.source = source;
        this.layerBlock = layerBlock;
        this.cacheState = cacheState;
        this.lookup = lookup;
        this.colorState = colorState;
        this.paint = paint;
        this.sizeState = sizeState;
        this.enabled = enabled;
    }

    @Override
    public final Object a(Object obj) {
        if (kind == 0) {
            AppEntry source = (AppEntry) this.source;
            l.c_2 layerBlock = (l.c_2) this.layerBlock;
            A.m1_2 colorState = (A.m1_2) this.colorState;
            boolean[] enabled = (boolean[]) this.enabled;
            l.c_2 lookup = (l.c_2) this.lookup;

            Q.f_2 drawScope = (Q.f_2) obj;
            m3.i_2.e(drawScope, "$this$drawWithCache");

            AppIcon art = source.art;

            // Whole-pixel canvas size taken from the packed float size, width in the high 32 bits
            // and height in the low; these size the bitmap and the rim.
            int widthInt = o3.a_2.m0(Float.intBitsToFloat((int) (drawScope.h.b() >> 32)));
            int heightInt = o3.a_2.m0(Float.intBitsToFloat((int) (drawScope.h.b() & 0xFFFFFFFFL)));

            // Copies of the same sizes from TileKt.roundToEvenPx are also passed to TileDrawer.
            int evenWidth = TileKt.roundToEvenPx(Float.intBitsToFloat((int) (drawScope.h.b() >> 32)));
            int evenHeight = TileKt.roundToEvenPx(Float.intBitsToFloat((int) (drawScope.h.b() & 0xFFFFFFFFL)));

            float ringWidth = TileKt.ringWidth;
            float densityScale = drawScope.a();

            // ringWidth scaled by drawScope.a(); ringWidth 4 at a factor of 2 gives 8, and the
            // same value fills both radius arguments.
            float blurRadius = densityScale * ringWidth;
            Bitmap blurredBitmap = BitmapBlur.blur(blurRadius, widthInt, heightInt, blurRadius);

            Shader.TileMode clamp = Shader.TileMode.CLAMP;
            BitmapShader bitmapShader = new BitmapShader(blurredBitmap, clamp, clamp);

            Matrix matrix = new Matrix();
            // Each scale is the float size divided by the whole-pixel size, so the shader maps the
            // integer-sized bitmap onto the exact canvas size.
            float scaleX = Float.intBitsToFloat((int) (drawScope.h.b() >> 32)) / widthInt;
            float scaleY = Float.intBitsToFloat((int) (drawScope.h.b() & 0xFFFFFFFFL)) / heightInt;
            matrix.setScale(scaleX, scaleY);
            bitmapShader.setLocalMatrix(matrix);

            T.h_2 bgGradient = TileKt.tileRim(widthInt, heightInt, drawScope.a() * ringWidth, drawScope.a() * 0.5f, 1.0f);

            // Packed like the canvas size, but with the integer width and height stored directly
            // instead of float bits; 1080 by 1920 packs as 1080L << 32 | 1920.
            long lsbPair = (long) widthInt << 32 | ((long) heightInt & 0xFFFFFFFFL);

            A.s0_2 sizeState = this.sizeState;
            A.l0_2 cacheState = this.cacheState;
            A.m1_2 paint = this.paint;

            TileDrawer tileDrawer = new TileDrawer(
                evenWidth, widthInt, evenHeight, heightInt,
                layerBlock,
                bitmapShader, bgGradient, lsbPair,
                colorState, sizeState, enabled,
                source, art, cacheState,
                paint, lookup
            );

            Q.e_2 drawBlock = new Q.e_2(tileDrawer, 0);
            return drawScope.c(drawBlock);
        } else {
            // Registers the listener and returns the disposer that removes it
            o1.q_2 player = (o1.q_2) this.source;
            HashSet layerBlock = (HashSet) this.layerBlock;
            A.r0_2 lookup = (A.r0_2) this.lookup;
            Map colorState = (Map) this.colorState;
            A.l0_2 paint = (A.l0_2) this.paint;
            l3.a_2 enabled = (l3.a_2) this.enabled;

            A.S_2 disposable = (A.S_2) obj;
            m3.i_2.e(disposable, "$this$DisposableEffect");

            A.l0_2 cacheState = this.cacheState;
            A.s0_2 sizeState = this.sizeState;

            ScreensaverPlayerListener listener = new ScreensaverPlayerListener(
                player, layerBlock, cacheState, lookup, colorState, paint, sizeState, enabled
            );

            ((o1.C_2) player).t.a(listener);

            return new ListenerDisposable(player, 0, listener);
        }
    }
}
