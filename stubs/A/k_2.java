// Stands in for an R8 outline class of the Compose part (app.main.ComposeHelperKt, AppHelpers and ComposerOutlines are
// the same class under readable names): B and N join three strings, M two; F sets a layout node's composite key hash
// (the Layout inline: remember it, then apply the setter); u = Long.hashCode; K = whether the composer's applier is one
// (ComposeNode's check); y = a string resource read in a replace group of its own (key); d = Modifier.then; m/n =
// DrawScope.drawImage, q/r = drawRect (brush, colour), t = drawRoundRect, with their default masks (A.k_2Draw).
package A;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class k_2 {
    private k_2() {
    }

    public static String B(String first, String second, String third) {
        return first + second + third;
    }

    public static String M(String first, String second) {
        return first + second;
    }

    public static String N(String first, String second, String third) {
        return first + second + third;
    }

    /** The node's composite key hash: remembered, then handed to the node through its setter. */
    @SuppressWarnings("unchecked")
    public static void F(int hash, Composer composer, int value, Object setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, (Function2<Object, Object, Unit>) setter);
    }

    public static int u(long value) {
        return Long.hashCode(value);
    }

    public static boolean K(Object applier) {
        return applier instanceof Applier;
    }

    /** startReplaceGroup(key); stringResource(id); endReplaceGroup(). */
    public static String y(Composer composer, int key, int id, Composer resourceComposer, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = n.H_2.N(id, resourceComposer);
        app.main.Composer.of(composer).end(isNode);
        return text;
    }

    public static M.m_2 d(Object modifier, Object other) {
        return M.m_2.of(M.m_2.real(modifier).then(M.m_2.real(other)));
    }

    public static void m(DrawScope scope, ImageBitmap image, long srcOffset, long dstOffset, long dstSize, float alpha,
            ColorFilter colorFilter, int filterQuality, int mask) {
        k_2Draw.drawImage(scope, image, srcOffset, dstOffset, dstSize, alpha, colorFilter, filterQuality, mask);
    }

    public static void n(DrawScope scope, ImageBitmap image, Object colorFilter, int mask) {
        k_2Draw.drawImage(scope, image);
    }

    public static void q(DrawScope scope, Brush brush, long topLeft, long size, float alpha, Object style,
            Object colorFilter, int blendMode, int mask) {
        k_2Draw.drawRect(scope, brush, topLeft, size, alpha, blendMode, mask);
    }

    public static void r(DrawScope scope, long color, long topLeft, float alpha, int mask) {
        k_2Draw.drawRect(scope, color, alpha, mask);
    }

    public static void t(DrawScope scope, long color, long size, long cornerRadius, int mask) {
        k_2Draw.drawRoundRect(scope, color, size, cornerRadius, mask);
    }
}
