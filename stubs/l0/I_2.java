// Stands for the ui's focusables collector (used below API 26) under its short name: d adds the owner view's focusable
// Android views to the list; the desktop scene's owner view (l0.u_2) holds none.
package l0;

import android.view.View;

import java.util.ArrayList;

public final class I_2 {
    private I_2() {
    }

    public static void d(u_2 root, ArrayList<View> views, boolean inTouchMode) {
    }
}
