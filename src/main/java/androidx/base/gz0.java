package androidx.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalrezo.home.ui.activity.MyAppActivity;

/**
 * Delayed tasks (R8 lambda group gz0). Kind 5: MyAppActivity's gestures are set up: a swipe to
 * the left opens the drawer, a swipe to the right closes it, a swipe down leaves the screen.
 */
public final class gz0 implements Runnable {
    public final int kind;
    public final Object owner;

    public gz0(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (kind != 5) {
            return;
        }
        final MyAppActivity activity = (MyAppActivity) owner;
        activity.gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > 150) {
                    if (dx < 0) {
                        activity.showDrawer();
                    } else {
                        activity.closeDrawer();
                    }
                    return true;
                }
                if (dy > 200 && Math.abs(dy) > Math.abs(dx) && !activity.isDrawerOpen) {
                    activity.finish();
                    return true;
                }
                return false;
            }
        });
    }
}
