package app.task;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import app.media.WallpaperRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * GlassUtils.applyLiquidGlass' composed modifier: the panel samples the frosted backdrop under
 * itself (its place on the screen is kept in a GlassSize), fading from the previous backdrop when it
 * changes, and draws it as glass of the given strength (GlassDrawLambda mode 0).
 */
public final class GlassEffect implements l3.f_2.ByInvoke {
    public final float strength;
    public final boolean inverted;

    public GlassEffect(float strength, boolean inverted) {
        this.strength = strength;
        this.inverted = inverted;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object modifier, Object composer, Object changed) {
        A.v_2 c = app.main.Composer.of(composer);
        Object backdrop = WallpaperRepository.getBlurredBackdrop();
        kotlin.Triple params = (kotlin.Triple) (Object) GlassUtils.rememberGlassParams((T.h_2) backdrop, c);
        Object sizeSlot = c.N();
        if (sizeSlot == A.o_2.a) {
            sizeSlot = new GlassSize();
            c.i0(sizeSlot);
        }
        GlassSize size = (GlassSize) sizeSlot;
        Modifier placed = OnGloballyPositionedModifierKt.onGloballyPositioned((Modifier) modifier, (Function1<LayoutCoordinates, kotlin.Unit>) coordinates -> {
            size.offset = LayoutCoordinatesKt.positionInWindow(coordinates);
            Rect bounds = LayoutCoordinatesKt.boundsInWindow(coordinates, true);
            size.size = (long) Math.round(bounds.getWidth()) << 32 | Math.round(bounds.getHeight()) & 0xffffffffL;
            return kotlin.Unit.INSTANCE;
        });
        GlassDrawLambda glass = new GlassDrawLambda((T.h_2) params.getFirst(), (T.h_2) params.getSecond(),
                strength, inverted, size, (l3.Function0) params.getThird());
        // The glass draws through the files' view of the cache scope.
        return DrawModifierKt.drawWithCache(placed, (Function1<CacheDrawScope, DrawResult>) scope -> (DrawResult) glass.invoke(new Q.f_2(scope)));
    }
}
