package androidx.base;

import android.view.Gravity;

/** Bottom bar style 2 (huawei): centred shortcuts with labels and wide spacing. */
public class BottomStyle2Fragment extends BottomDefaultFragment {
    @Override
    public int barGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int itemSpacing() {
        return 20;
    }
}
