package androidx.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalrezo.home.ui.activity.ZhidaActivity;

/** ZhidaActivity's gestures: a swipe to the right goes back. */
public final class oc1 extends GestureDetector.SimpleOnGestureListener {
    public final ZhidaActivity activity;

    public oc1(ZhidaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        if (dx > 200 && Math.abs(dx) > Math.abs(dy) * 2 && Math.abs(velocityX) > 500) {
            activity.finish();
            return true;
        }
        return false;
    }
}
