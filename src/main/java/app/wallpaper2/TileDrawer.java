/*
 * Draws one app tile each time a is called with a draw scope, using sizes and a rim mask that of
 * prepares once. a chooses the large or small rendition from the current scale, scales the canvas
 * to fit the draw area, draws a cached face or, failing that, the icon image clipped to a rounded
 * rectangle, and draws the foreground shifted by tilt. After restoring the canvas it adds a
 * tilt-following highlight masked by the rim and a faint rim overlay, both only while the
 * highlight is above 0.01. The warned array is shared state written by a so the missing-face
 * message is logged once.
 */
package app.wallpaper2;

import android.graphics.BitmapShader;
import android.graphics.ComposeShader;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import app.diagnostics.DiagLog;
import app.installer.AppEntry;
import app.installer.AppIcon;
import app.aerial.settings.AerialSettings;
import ui.ShapePaths;

public final class TileDrawer implements l3.c_2 {
    /**
     * The large sizes come from TileKt.scaledEvenSize of the pixel size, the small ones from
     * o3.a_2.m0 of it.
     */
    public final int largeWidth;
    public final int smallWidth;
    public final int largeHeight;
    public final int smallHeight;
    public final l.c_2 tiltX;
    public final BitmapShader maskShader;
    public final T.h_2 overlay;
    public final long overlaySize;
    public final A.m1_2 scale;
    public final A.s0_2 redraws;
    /**
     * One-element array so the flag set in a can be shared by whoever passed it in.
     */
    public final boolean[] warned;
    public final AppEntry entry;
    public final AppIcon icon;
    public final A.l0_2 shown;
    public final A.m1_2 highlight;
    public final l.c_2 tiltY;

    public TileDrawer(int largeWidth, int smallWidth, int largeHeight, int smallHeight, l.c_2 tiltX,
            BitmapShader maskShader, T.h_2 overlay, long overlaySize, A.m1_2 scale, A.s0_2 redraws,
            boolean[] warned, AppEntry entry, AppIcon icon, A.l0_2 shown, A.m1_2 highlight, l.c_2 tiltY) {
        this.largeWidth = largeWidth;
        this.smallWidth = smallWidth;
        this.largeHeight = largeHeight;
        this.smallHeight = smallHeight;
        this.tiltX = tiltX;
        this.maskShader = maskShader;
        this.overlay = overlay;
        this.overlaySize = overlaySize;
        this.scale = scale;
        this.redraws = redraws;
        this.warned = warned;
        this.entry = entry;
        this.icon = icon;
        this.shown = shown;
        this.highlight = highlight;
        this.tiltY = tiltY;
    }

    /**
     * TileKt's drawer: the face at the tile's size in pixels and after the focused scale-up (as applyScale grows it),
     * the icon the entry's art, the tile's rim (its corner radius ringWidth) the highlight's mask and overlay.
     */
    public static TileDrawer of(AppEntry entry, l.c_2 tiltX, A.m1_2 scale, A.s0_2 redraws, boolean[] warned,
            A.l0_2 shown, A.m1_2 highlight, l.c_2 tiltY, F0.c_2 density, float width, float height) {
        float widthPx = density.p(width);
        float heightPx = density.p(height);
        // w and h size both the rim image and the small rendition.
        int w = o3.a_2.m0(widthPx);
        int h = o3.a_2.m0(heightPx);
        T.h_2 rim = TileKt.tileRim(w, h, density.p(TileKt.ringWidth), density.p(0.5F), 1.0F);
        BitmapShader mask = new BitmapShader(T.i_2.a(rim), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Width and height are packed into one long, width in the high 32 bits; height is masked
        // so it cannot sign-extend into them, e.g. w 200 and h 120 give (200 << 32) | 120.
        return new TileDrawer(TileKt.scaledEvenSize(widthPx), w, TileKt.scaledEvenSize(heightPx), h, tiltX, mask, rim,
                (long) w << 32 | h & 0xffffffffL, scale, redraws, warned, entry, entry.art, shown, highlight, tiltY);
    }

    @Override
    public final Object a(Object receiver) {
        V.d_2 scope = (V.d_2) receiver;
        // Past this scale the tile is drawn from the larger rendition.
        boolean zoomed = ((Number) scale.getValue()).floatValue() > 1.075F;
        int width = zoomed ? largeWidth : smallWidth;
        int height = zoomed ? largeHeight : smallHeight;
        ShadowCache.revision.h();
        redraws.h();
        boolean reducedMotion = AerialSettings.reducedMotion();
        // scope.b() packs the draw area as two raw float bit patterns, width high and height low,
        // decoded with Float.intBitsToFloat.
        float scopeWidth = Float.intBitsToFloat((int) (scope.b() >> 32));
        float widthF = width;
        float scopeHeight = Float.intBitsToFloat((int) (scope.b() & 0xffffffffL));
        float heightF = height;
        float scaleY = scopeHeight / heightF;
        A.T0_2 context = scope.v();
        // Maps rendition pixels onto the draw area, e.g. a 300 wide area and a 200 pixel rendition
        // give a scaleX of 1.5.
        float scaleX = scopeWidth / widthF;
        long savedSize = context.z();
        // The saved size and the matching i and M calls in the finally block undo this scaling
        // even if drawing throws, so later drawing is not left scaled.
        context.t().k();
        try {
            ((A.I_2) context.j).B(scaleX, scaleY, 0L);
            // Looks up a face for the icon image at the chosen rendition size; null sends drawing
            // to the clipped fallback.
            T.h_2 shadow = ShadowCache.find(icon.image, width, height);
            if (shadow != null) {
                A.k_2.n(scope, shadow, null, 62);
            } else {
                // Logs only the first time for this warned array, and only when the tile is shown
                // or its highlight exceeds 0.01.
                if (!warned[0] && ((Boolean) shown.getValue() || ((Number) highlight.getValue()).floatValue() > 0.01F)) {
                    warned[0] = true;
                    DiagLog.logLine("tile " + entry.label + " drawn before its face, " + width + "x" + height);
                }
                // The ring width is converted to pixels, then multiplied by the rendition width
                // over the draw width to undo the canvas scale, e.g. 24 px with a 200 rendition
                // and 300 area gives 16, which the scale of 1.5 turns back into 24.
                T.l_2 clip = ShapePaths.roundedRect(new S.c_2(0.0F, 0.0F, widthF, heightF),
                        scope.p(TileKt.ringWidth) * widthF / Float.intBitsToFloat((int) (scope.b() >> 32)), 0.0F, 12);
                A.T0_2 clipContext = scope.v();
                long clipSize = clipContext.z();
                clipContext.t().k();
                try {
                    ((A.T0_2) ((A.I_2) clipContext.j).i_3).t().a(clip);
                    A.k_2.m(scope, icon.image, 0L, 0L, (long) width << 32 | height & 0xffffffffL, 0.0F, null, 2, 494);
                } finally {
                    clipContext.t().i();
                    clipContext.M(clipSize);
                }
            }
            T.h_2 foreground = icon.foreground;
            if (foreground != null) {
                S.c_2 bounds = icon.foregroundBounds;
                float offsetX;
                if (reducedMotion) {
                    offsetX = 0.0F;
                } else {
                    // Tilt is divided by 7 and scaled by 3.5 percent of the width, e.g. tilt 7 on
                    // a 200 wide rendition moves the foreground 7 px; reduced motion pins it at 0.
                    offsetX = ((Number) tiltX.d()).floatValue() / 7.0F * widthF * 0.035F;
                }
                // The vertical offset has the opposite sign to tiltY, so positive tilt moves the
                // foreground up.
                float offsetY = !reducedMotion ? -((Number) tiltY.d()).floatValue() / 7.0F * heightF * 0.035F : 0.0F;
                float left = bounds.a;
                float top = bounds.b;
                // Bounds are multiplied by the rendition size, so they act as fractions, e.g. a
                // left of 0.1 at width 200 starts at 20.
                A.k_2.m(scope, foreground, 0L,
                        (long) o3.a_2.m0(left * widthF + offsetX) << 32 | o3.a_2.m0(top * heightF + offsetY) & 0xffffffffL,
                        (long) o3.a_2.m0((bounds.c - bounds.a) * widthF) << 32 | o3.a_2.m0((bounds.d - top) * heightF) & 0xffffffffL,
                        0.0F, null, 2, 486);
            }
        } finally {
            context.t().i();
            context.M(savedSize);
        }
        // Drawn after the canvas is restored, in draw-area units: the centre starts at 0.3 of the
        // width and moves by a quarter of tilt over 7, sits a quarter of the height above the top,
        // and the radius is three quarters of the width.
        if (((Number) highlight.getValue()).floatValue() > 0.01F && !reducedMotion) {
            float drawWidth = Float.intBitsToFloat((int) (scope.b() >> 32));
            float centerX = (((Number) tiltX.d()).floatValue() / 7.0F * 0.25F + 0.3F) * drawWidth;
            float centerY = -Float.intBitsToFloat((int) (scope.b() & 0xffffffffL)) * 0.25F;
            float radius = Float.intBitsToFloat((int) (scope.b() >> 32)) * 0.75F;
            long baseColor = T.u_2.c;
            // The inner colour's alpha is highlight times 0.28, so a full highlight gives 0.28.
            int innerColor = T.q_2.r(T.u_2.c(((Number) highlight.getValue()).floatValue() * 0.28F, baseColor));
            int outerColor = T.q_2.r(T.u_2.f);
            RadialGradient gradient = new RadialGradient(centerX, centerY, radius, innerColor, outerColor, Shader.TileMode.CLAMP);
            // DST_IN keeps the gradient only where the rim mask is opaque.
            ComposeShader shader = new ComposeShader(gradient, maskShader, PorterDuff.Mode.DST_IN);
            A.k_2.q(scope, new T.r_2(shader), 0L, 0L, 0.0F, null, null, 14, 62);
        }
        // Unlike the gradient, the overlay is also drawn under reduced motion, at alpha highlight
        // times 0.08, e.g. 0.04 at half highlight.
        if (((Number) highlight.getValue()).floatValue() > 0.01F) {
            float alpha = ((Number) highlight.getValue()).floatValue() * 0.08F;
            A.k_2.m(scope, overlay, 0L, 0L, overlaySize, alpha, null, 0, 974);
        }
        return W2.o_2.a;
    }
}
