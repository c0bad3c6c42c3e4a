/*
 * Renders a drawing block from an incoming backdrop. It first remembers a grayscale copy of that
 * backdrop. It then remembers a FillBoundsBlock built from both versions plus the stored states
 * and threshold, and renders it through IconButton.render with the modifier from d_2.c. The copy
 * is recomputed only when the incoming backdrop or the nullness of target changes, and the block
 * only when one of its six inputs changes.
 */
package app.wallpaper2;

import S.IconButton;
import W2.Unit;
import app.canvas.BackdropInfo;
import app.main.ComposerConstants;
import app.main.Composer;
import l3.Function0;
import l3.Function1;
import l3.Function3;

public final class FillBoundsModifier implements l3.f_2.ByInvoke {

    public final BackdropInfo target;
    public final Function0 startState;
    public final Function0 endState;
    public final float threshold;
    public final Function0 sizeState;

    public FillBoundsModifier(BackdropInfo backdropInfo, Function0 action, Function0 action2,
                              float f, Function0 action3) {
        this.target = backdropInfo;
        this.startState = action;
        this.endState = action2;
        this.threshold = f;
        this.sizeState = action3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BackdropInfo backdropInfo = (BackdropInfo) obj;
        Composer composer = (Composer) obj2;
        Object objRememberedValue = null;
        boolean z = this.target == null;
        // Keys on whether target is null rather than on target itself, because only its nullness
        // decides whether a copy is made.
        boolean zChangedInstance = composer.changed(backdropInfo) | composer.changed(z);
        Object objRememberedValue2 = composer.rememberedValue();
        Object emptyMarker = ComposerConstants.EMPTY;
        if (zChangedInstance || objRememberedValue2 == emptyMarker) {
            // the grayscale copy is only built when no target backdrop is set
            if (backdropInfo != null) {
                BackdropInfo backdropInfo2 = this.target;
                BackdropInfo backdropInfo3 = backdropInfo2 == null ? backdropInfo : null;
                if (backdropInfo3 != null) {
                    objRememberedValue = WeatherClockRenderer.toGrayscaleBitmap(backdropInfo3);
                }
            }
            // Null is stored too, so while the keys stay equal, later compositions reuse null
            // instead of retrying the conversion.
            composer.updateRememberedValue(objRememberedValue);
            objRememberedValue2 = objRememberedValue;
        }
        BackdropInfo backdropInfo4 = (BackdropInfo) objRememberedValue2;
        M.m_2 modifierC = androidx.compose.foundation.layout.d_2.c;
        // The non-short-circuit | makes every changed and changedInstance call run, so each input
        // is recorded on every composition.
        boolean zChanged = composer.changed(this.startState) | composer.changed(this.endState) | composer.changed(this.threshold) | composer.changedInstance(backdropInfo) | composer.changed(this.sizeState) | composer.changedInstance(backdropInfo4);
        Object objRememberedValue3 = composer.rememberedValue();
        if (zChanged || objRememberedValue3 == emptyMarker) {
            objRememberedValue3 = new FillBoundsBlock(this.startState, this.endState, this.threshold, backdropInfo, backdropInfo4, this.sizeState);
            composer.updateRememberedValue(objRememberedValue3);
        }
        IconButton.render(modifierC, (Function1) objRememberedValue3, composer, 6);
        return Unit.INSTANCE;
    }
}
