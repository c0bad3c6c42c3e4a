package androidx.base;

import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Delayed home screen tasks (R8 lambda group a60). Kind 0: ten seconds after a recognition result,
 * wake-word listening is started again unless a new recording is running.
 */
public final class a60 implements Runnable {
    public final Object a;
    public final int b;

    public a60(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {
                HomeActivity activity = (HomeActivity) a;
                if (activity.isFinishing() || activity.isLoading) {
                    return;
                }
                Log.d("HomeActivity", "→ 识别结束10秒，恢复唤醒词监听");
                activity.postDelayedAction(0, 0L);
                break;
            }
            default:
                break;
        }
    }
}
