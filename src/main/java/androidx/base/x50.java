package androidx.base;

import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Delayed tasks with a number (R8 lambda group x50). Kind 0: after the content area switched to
 * layout {@code b}, the top style is applied again; the AI chat layout (0) also gets the day's hot
 * resources.
 */
public final class x50 implements Runnable {
    public final Object a;
    public final int b;
    public final int c;

    public x50(Object owner, int value, int kind) {
        this.a = owner;
        this.b = value;
        this.c = kind;
    }

    @Override
    public final void run() {
        switch (c) {
            case 0: {
                HomeActivity activity = (HomeActivity) a;
                if (activity.isFinishing()) {
                    return;
                }
                activity.applyTopStyle();
                if (b == 0) {
                    Log.d("HomeActivity", "AI聊天布局已加载，获取热门资源");
                    activity.loadHotResources();
                }
                break;
            }
            default:
                break;
        }
    }
}
