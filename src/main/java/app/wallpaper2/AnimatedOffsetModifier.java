/*
 * Turns a modifier into a new one during composition by fetching or creating three remembered
 * values and chaining two modifier calls with them. A MutableState created holding null is handed
 * to both a PinStateSetter and a ScaledLayerBlock. The setter goes to layout a_2.b and the block
 * to graphics a_2.a, so this one state instance links the two stages. The state and the setter are
 * created only once. The layer block is rebuilt only when one of the four constructor inputs
 * changes.
 */
package app.wallpaper2;

import M.Modifier;
import app.main.ComposeHelper;
import app.main.Composer;
import app.main.ComposerConstants;
import app.main.MutableState;
import l3.Function0;
import l3.Function1;
import l3.Function3;
import m3.Intrinsics;

public final class AnimatedOffsetModifier implements l3.f_2.ByInvoke {

    public final Function0 offsetState;
    public final long fromOffset;
    public final long toOffset;
    public final float alpha;

    public AnimatedOffsetModifier(Function0 action, long j, long j2, float f) {
        this.offsetState = action;
        this.fromOffset = j;
        this.toOffset = j2;
        this.alpha = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        composer.startGroup(-1175492527);
        Object objRememberedValue = composer.rememberedValue();
        Object emptyMarker = ComposerConstants.EMPTY;
        if (objRememberedValue == emptyMarker) {
            objRememberedValue = ComposeHelper.createState(null);
            composer.updateRememberedValue(objRememberedValue);
        }
        MutableState mutableState = (MutableState) objRememberedValue;
        Object objRememberedValue2 = composer.rememberedValue();
        if (objRememberedValue2 == emptyMarker) {
            objRememberedValue2 = new PinStateSetter(mutableState, 1);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Modifier modifierB = androidx.compose.ui.layout.a_2.b(modifier, (Function1) objRememberedValue2);
        // Uses | rather than || so all four comparisons run and the composer records each input,
        // even after an earlier one reports a change.
        boolean zChanged = composer.changed(this.offsetState) | composer.changed(this.fromOffset) | composer.changed(this.toOffset) | composer.changed(this.alpha);
        Object objRememberedValue3 = composer.rememberedValue();
        if (zChanged || objRememberedValue3 == emptyMarker) {
            // The MutableState is left out of the key because it is the same remembered instance
            // on every composition.
            objRememberedValue3 = new ScaledLayerBlock(this.offsetState, this.fromOffset, this.toOffset, this.alpha, mutableState);
            composer.updateRememberedValue(objRememberedValue3);
        }
        Modifier modifierA = androidx.compose.ui.graphics.a_2.a(modifierB, (Function1) objRememberedValue3);
        composer.endGroup(false);
        return modifierA;
    }
}
