package androidx.base;

import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Runs on HomeActivity's handler2 after a minute without key or touch input: applies layout and
 * bottom bar settings changed elsewhere, then checks again a minute later.
 */
public final class IdleCheckTask implements Runnable {
    public static final long IDLE_MS = 60 * 1000L;

    public final HomeActivity activity;

    public IdleCheckTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (System.currentTimeMillis() - activity.lastInteractionTime >= IDLE_MS) {
            Log.d("HomeActivity", "空闲检测：应用布局更新");
            try {
                activity.checkLayoutChange();
                activity.checkBottomBarChange();
            } catch (Exception e) {
                Log.e("HomeActivity", "空闲检测更新失败", e);
            }
        }
        if (activity.handler2 != null) {
            activity.handler2.postDelayed(this, IDLE_MS);
        }
    }
}
