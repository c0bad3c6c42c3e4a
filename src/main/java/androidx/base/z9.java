package androidx.base;

import android.graphics.drawable.Drawable;

import com.jalrezo.home.ui.activity.MyAppActivity;

/** UI tasks (R8 lambda group z9). Kind 1: MyAppActivity shows the loaded wallpaper image. */
public final class z9 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public z9(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            MyAppActivity activity = (MyAppActivity) owner;
            if (activity.screensaverView != null && !activity.isDestroyed()) {
                activity.screensaverView.setImageDrawable((Drawable) value);
                activity.screensaverView.setVisibility(android.view.View.VISIBLE);
            }
        }
    }
}
