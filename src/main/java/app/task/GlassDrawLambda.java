/*
 * Lambda whose behaviour depends on which constructor built it. The constructor that takes bitmaps
 * sets mode 0, a drawWithCache builder. It makes clamped BitmapShaders for the backdrop and the
 * highlight, a blurred bitmap sized to the cache area, fresh change-tracking refs, and a
 * GlassDrawBehindLambda that draws each frame. The constructor that takes four states sets mode 1,
 * a graphicsLayer block that derives two values from those states. Fields are typed Object and
 * cast per mode: background, for example, holds a T.h_2 in mode 0 and an m1_2 in mode 1.
 */
package app.task;

import A.m1_2;

import T.A_2;
import T.N_2;

import W2.Unit;

import app.aerial.settings.AerialSettings;
import app.aerial2.AerialPanel;
import app.wallpaper2.TileKt;

import l3.Function0;
import l3.Function1;

import m3.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

public final class GlassDrawLambda implements l3.c_2.ByInvoke {
    public final Object background;
    public final float strength;
    public final Object highlight;
    public final boolean inverted;
    public final Object glassState;
    public final Object lensProvider;
    public final int mode;

    public GlassDrawLambda(float strength, boolean inverted, m1_2 background, m1_2 highlight, m1_2 glassState, m1_2 lensProvider) {
        this.mode = 1;
        this.strength = strength;
        this.inverted = inverted;
        this.background = background;
        this.highlight = highlight;
        this.glassState = glassState;
        this.lensProvider = lensProvider;
    }

    @Override
    public final Object invoke(Object receiver) {
        float extraOffset = 0.0f;
        Object lensProvider = this.lensProvider;
        Object glassState = this.glassState;
        Object highlight = this.highlight;
        Object background = this.background;
        float strength = this.strength;
        switch (this.mode) {
            case 0: {
                T.h_2 backdropInfo = (T.h_2) background;
                T.h_2 backdropInfo2 = (T.h_2) highlight;
                GlassSize glassSize = (GlassSize) glassState;
                Function0 action = (Function0) lensProvider;
                Q.f_2 cacheDrawScope = (Q.f_2) receiver;
                Intrinsics.checkNotNullParameter(cacheDrawScope, "$this$drawWithCache");
                // Either bitmap may be null, and its shader then stays null; a null backdrop
                // shader routes GlassDrawBehindLambda to its fallback branch.
                BitmapShader backdropShader = null;
                if (backdropInfo != null) {
                    Bitmap bitmap = T.i_2.a(backdropInfo);
                    Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                    backdropShader = new BitmapShader(bitmap, tileMode, tileMode);
                }
                BitmapShader bitmapShader = backdropInfo2 != null ? new BitmapShader(T.i_2.a(backdropInfo2), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null;
                // density is a() times strength; it goes to createBlurBitmap and becomes
                // GlassDrawBehindLambda's elevation, and it is the fourth blur argument only when
                // inverted.
                float density = cacheDrawScope.a() * strength;
                // The high 32 bits of h.b() are read as float bits for the width and the low 32
                // for the height; a rounded result below 1 becomes 1, so width and height passed
                // on are at least 1.
                int width = AerialPanel.roundFloat(Float.intBitsToFloat((int) (cacheDrawScope.h.b() >> 32)));
                if (width < 1) {
                    width = 1;
                }
                int height = AerialPanel.roundFloat(Float.intBitsToFloat((int) (cacheDrawScope.h.b() & 0xffffffffL)));
                if (height < 1) {
                    height = 1;
                }
                Bitmap blurBitmap = BitmapBlur.createBlurBitmap(density, width, height, this.inverted ? density : 0.0f);
                T.r_2 shaderBrush = backdropShader != null ? new T.r_2(backdropShader) : null;
                T.h_2 backdropInfo3 = new T.h_2(blurBitmap);
                Q.b_2 actionLambda = cacheDrawScope.j;
                Intrinsics.checkNotNull(actionLambda);
                W.c_2 drawContext = ((A_2) actionLambda.b()).b();
                W.e_2 drawCanvas = drawContext.a;
                if (drawCanvas.A() != 1) {
                    drawCanvas.D(1);
                }
                // Fresh refs per cache build mean a rebuilt cache starts from no offset and size 0
                // rather than the previous layer's tracked values.
                m3.r_2 offsetRef = new m3.r_2();
                m3.q_2 sizeRef = new m3.q_2();
                sizeRef.h = 0L;
                // -1 never matches a real amount, so the first draw always records the layer
                m3.o_2 amountRef = new m3.o_2();
                amountRef.h = -1.0f;
                // The blurred bitmap becomes the image field, while the unblurred backdrop is
                // passed separately for colour averaging and shader scaling.
                return cacheDrawScope.c(new Q.e_2(new GlassDrawBehindLambda(glassSize, backdropShader, shaderBrush, backdropInfo3, width, height, density, this.inverted, backdropInfo, action, offsetRef, sizeRef, amountRef, drawContext, bitmapShader, backdropInfo2), 0));
            }
            default: {
                m1_2 readableState = (m1_2) background;
                m1_2 readableState2 = (m1_2) highlight;
                m1_2 readableState3 = (m1_2) glassState;
                m1_2 readableState4 = (m1_2) lensProvider;
                N_2 graphicsLayerScope = (N_2) receiver;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // With showAllNames on, the first state's value v goes to c as 0.3v + 0.7, so 0
                // becomes 0.7 and 1 stays 1.
                if (((Boolean) AerialSettings.showAllNames.getValue()).booleanValue()) {
                    graphicsLayerScope.c(((Number) readableState.getValue()).floatValue() * 0.3f + 0.7f);
                } else {
                    graphicsLayerScope.c(((Number) readableState.getValue()).floatValue());
                }
                float scaledDensity = graphicsLayerScope.y.a() * strength;
                // Example: with the second state at 1.2 and scaledDensity 20, scaleOffset is (0.2
                // x 20) / 2 = 2; with the first state at 0.5 and a() = 3, the fade term subtracts
                // 3 x 6 x 0.5 = 9, so translation is -7.
                float scaleOffset = ((((Number) readableState2.getValue()).floatValue() - 1.0f) * scaledDensity) / 2.0f;
                float fadeAmount = 1.0f - ((Number) readableState.getValue()).floatValue();
                float translation = scaleOffset - ((graphicsLayerScope.y.a() * 6) * fadeAmount);
                // Only when not inverted is the ring term added: second state x a() x (ringInset +
                // ringGap) x third state x fourth state.
                if (!this.inverted) {
                    float floatValue = ((Number) readableState3.getValue()).floatValue();
                    float lensAmount = ((Number) readableState4.getValue()).floatValue() * floatValue;
                    float ringOffset = graphicsLayerScope.y.a() * (TileKt.ringInset + TileKt.ringGap) * lensAmount;
                    extraOffset = ((Number) readableState2.getValue()).floatValue() * ringOffset;
                }
                graphicsLayerScope.x(translation + extraOffset);
                return Unit.INSTANCE;
            }
        }
    }

    public GlassDrawLambda(T.h_2 background, T.h_2 highlight, float strength, boolean inverted, GlassSize glassState, Function0 lensProvider) {
        this.mode = 0;
        this.background = background;
        this.highlight = highlight;
        this.strength = strength;
        this.inverted = inverted;
        this.glassState = glassState;
        this.lensProvider = lensProvider;
    }
}
