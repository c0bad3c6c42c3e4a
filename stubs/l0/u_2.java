// Stands for the ui's AndroidComposeView (the focus owner's view) under its short name, with the View members the files'
// inlined moveFocus calls. The desktop scene holds no Android views: no embedded view has focus or a focus rect, and
// there is nothing to add to a focus search.
package l0;

import android.view.View;

import java.util.ArrayList;

public final class u_2 {
    public S.c_2 getEmbeddedViewFocusRect() {
        return null;
    }

    public boolean isInTouchMode() {
        return false;
    }

    public View findFocus() {
        return null;
    }

    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
    }
}
