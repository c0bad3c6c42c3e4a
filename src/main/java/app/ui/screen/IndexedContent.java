/*
 * Replays ScreenComposablesKt.indexedContent with the stored index for the Composer it receives;
 * the second argument must be an Integer, or the cast throws.
 */
package app.ui.screen;

import app.functions.Function2;
import app.main.ComposeHelper;
import app.main.Composer;

import kotlin.Unit;

public final class IndexedContent implements l3.e_2.ByInvoke {
    public final int index;

    public IndexedContent(int i, int flags) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ScreenComposablesKt.indexedContent(this.index, composer, ComposeHelper.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
