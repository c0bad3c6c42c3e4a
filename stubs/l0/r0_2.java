// Stands for the ui's FocusFinderCompat (f = its per-thread instance; a = the focused rect, e = the focusables list)
// under its short name: the search among the owner view's Android views for the next one in a direction. The desktop
// scene's owner view (l0.u_2) holds none, so no view is found.
package l0;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public final class r0_2 {
    public static final ThreadLocal<r0_2> f = ThreadLocal.withInitial(r0_2::new);

    public final Rect a = new Rect();
    public final ArrayList<View> e = new ArrayList<>();

    public View b(u_2 root, View focused, int direction) {
        return null;
    }

    public View a(int direction, Rect focusedRect, View focused, u_2 root, ArrayList<View> focusables) {
        return null;
    }
}
