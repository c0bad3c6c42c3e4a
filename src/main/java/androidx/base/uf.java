package androidx.base;

import android.util.Log;

import com.jalrezo.home.base.BaseHomeActivity;
import com.jalrezo.home.ui.activity.AccountBannedActivity;
import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Posted tasks (R8 lambda group uf). Kind 0: preloads MyAppActivity's data again after the old
 * data was dropped. Kind 2: the ban screen checks again for a VPN or proxy (every 3 s while it is
 * in front). Kind 3: the home screen starts wake-word listening.
 */
public final class uf implements Runnable {
    public final int a;
    public final Object b;

    public uf(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                BaseHomeActivity activity = (BaseHomeActivity) b;
                if (!activity.isAlive()) {
                    return;
                }
                Log.d("BaseHomeActivity", "开始重新预加载'我的应用'数据");
                new t50(activity, 0).run();
                break;
            }
            case 2: {
                AccountBannedActivity activity = (AccountBannedActivity) b;
                activity.checkProxyAndExit();
                if (activity.handler != null && activity.killRunnable == this) {
                    activity.handler.postDelayed(this, 3000);
                }
                break;
            }
            case 3: {
                HomeActivity activity = (HomeActivity) b;
                if (activity.isFinishing() || !activity.autoHideEnabled) {
                    return;
                }
                Log.d("HomeActivity", "→ 启动唤醒词监听");
                activity.postDelayedAction(0, 0L);
                break;
            }
            default:
                break;
        }
    }
}
