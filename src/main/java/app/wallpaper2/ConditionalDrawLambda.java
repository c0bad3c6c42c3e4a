/*
 * Holds one of two callbacks picked by kind. Kind 0 is a draw-with-content step that sends the
 * content through the captured layer when enabled is true and the SDK is 24 or higher, and
 * otherwise draws plainly. Any other kind takes a Boolean and builds a Wallpaper from enabled. On
 * true it puts a Pin with LockMode.Create into the view model's overlayState; on false it asks the
 * view model for an unlock. The constructor only stores the fields, and every call to a() does all
 * of the work.
 */
package app.wallpaper2;

import android.os.Build;

import app.home.LauncherViewModel;
import app.home.Pin;
import app.home.Wallpaper;

public final class ConditionalDrawLambda implements l3.c_2 {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public ConditionalDrawLambda(boolean enabled, Object target, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final Object a(Object obj) {
        int kind = this.kind;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (kind) {
            case 0:
                W.c_2 layer = (W.c_2) target;
                k0.F_2 drawScope = (k0.F_2) obj;
                m3.i_2.e(drawScope, "$this$drawWithContent");
                // The layer path runs only on SDK 24 or higher and only when enabled is true; in
                // every other case drawScope.c() draws the content directly and the layer is not
                // touched.
                if (!enabled || Build.VERSION.SDK_INT < 24) {
                    drawScope.c();
                } else {
                    A.I0_2 drawContent = new A.I0_2(11, drawScope);
                    long size = drawScope.b();
                    // width and height truncated to whole pixels and packed into one long
                    long intSize = (long) (int) Float.intBitsToFloat((int) (size >> 32)) << 32
                            | 0xffffffffL & (int) Float.intBitsToFloat((int) (size & 0xffffffffL));
                    k0.k_2 drawContext = drawScope.i;
                    // The layer gets the scope, the layout direction, the whole-pixel size and a
                    // block that wraps drawContent; only after that is it passed to S.f_2.t
                    // together with the scope, so these two calls have to stay in this order.
                    layer.g(drawScope, drawScope.getLayoutDirection(), intSize, new I0.h_2(drawScope, drawContext, drawContent, 7));
                    S.f_2.t(drawScope, layer);
                }
                return W2.o_2.a;
            default:
                LauncherViewModel launcherViewModel = (LauncherViewModel) target;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Wallpaper wallpaper = new Wallpaper(enabled);
                // On true, a kind-3 StateSetterAction is wrapped in a Create-mode Pin and stored
                // as the overlay. On false, a kind-4 StateSetterAction goes to requestUnlock
                // instead. Both actions carry the same Wallpaper.
                if (booleanValue) {
                    StateSetterAction task = new StateSetterAction(launcherViewModel, wallpaper, 3);
                    LockMode mode = LockMode.Create;
                    Pin pendingAction = new Pin(mode, task);
                    launcherViewModel.overlayState.setValue(pendingAction);
                } else {
                    launcherViewModel.requestUnlock((kotlin.jvm.functions.Function0) new StateSetterAction(launcherViewModel, wallpaper, 4));
                }
                return W2.o_2.a;
        }
    }
}
