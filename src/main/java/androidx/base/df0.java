package androidx.base;

import android.view.ViewGroup;

/** Layout helper: clears the end margin. */
public final class df0 {
    public static void a(ViewGroup.MarginLayoutParams params) {
        params.setMarginEnd(0);
    }
}
