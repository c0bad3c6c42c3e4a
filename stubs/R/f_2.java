// Stands for the ui's focus interop helpers (FocusInteropUtils) under their short name: C = toAndroidFocusDirection,
// y = requestInteropFocus (a View asked to take focus from a direction).
package R;

import android.graphics.Rect;
import android.view.View;

public final class f_2 {
    private f_2() {
    }

    public static Integer C(int focusDirection) {
        switch (focusDirection) {
            case 1:
                return View.FOCUS_FORWARD;
            case 2:
                return View.FOCUS_BACKWARD;
            case 3:
                return View.FOCUS_LEFT;
            case 4:
                return View.FOCUS_RIGHT;
            case 5:
                return View.FOCUS_UP;
            case 6:
                return View.FOCUS_DOWN;
            default:
                return null;
        }
    }

    public static boolean y(View view, int direction, Rect rect) {
        return view.requestFocus(direction, rect);
    }
}
