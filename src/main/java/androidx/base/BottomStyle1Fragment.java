package androidx.base;

import android.view.Gravity;

import com.talrora.app.R;

/** Bottom bar style 1 (apple): a centred dock on the navigation bar background, icons only. */
public class BottomStyle1Fragment extends BottomDefaultFragment {
    @Override
    public int barGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int barBackground() {
        return R.drawable.bg_apple_navbar;
    }

    @Override
    public boolean showLabels() {
        return false;
    }
}
