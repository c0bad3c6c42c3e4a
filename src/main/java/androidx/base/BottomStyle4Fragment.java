package androidx.base;

import android.view.Gravity;

/** Bottom bar style 4 (trapezoid): centred, close together, icons only. */
public class BottomStyle4Fragment extends BottomDefaultFragment {
    @Override
    public int barGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean showLabels() {
        return false;
    }

    @Override
    public int itemSpacing() {
        return 4;
    }
}
