/*
 * A callback that writes its fixed label, which may be null, into the given MutableState; MediaRow
 * remembers one for each list item.
 */
package app.ui.screen;

import app.functions.Action;
import app.main.MutableState;

import kotlin.Unit;

public final class SetTitleAction implements l3.a_2.ByInvoke {
    public final String label;
    public final MutableState selection;

    public SetTitleAction(String str, MutableState mutableState) {
        this.label = str;
        this.selection = mutableState;
    }

    @Override
    public final Object invoke() {
        this.selection.setValue(this.label);
        return Unit.INSTANCE;
    }
}
