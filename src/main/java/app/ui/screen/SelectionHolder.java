/*
 * A one-argument callback with two modes, chosen by which constructor ran. The list form (id 0)
 * reads the element at the given index and returns null; the no-argument form (id 1) writes a
 * Boolean into the ToggleState held in content.
 */
package app.ui.screen;

import app.functions.Callback;
import app.state.ToggleState;

import java.util.List;

import kotlin.Unit;

public final class SelectionHolder implements l3.c_2.ByInvoke {
    public Object content;
    public final int id;

    public SelectionHolder(List list) {
        this.id = 0;
        this.content = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                {
                    int index = ((Number) obj).intValue();
                    ((List) this.content).get(index);
                    return null;
                }
            default:
                {
                    boolean checked = (Boolean) obj;
                    ToggleState toggleState = (ToggleState) this.content;
                    // content starts null for the no-argument form, so nothing is written until a
                    // ToggleState is assigned to the public field.
                    if (toggleState != null) {
                        toggleState.checked = checked;
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public SelectionHolder() {
        this.id = 1;
    }
}
