package androidx.base;

import android.view.ViewGroup;

/** Layout helper: clears the start margin. */
public final class j6 {
    public static void b(ViewGroup.MarginLayoutParams params) {
        params.setMarginStart(0);
    }
}
