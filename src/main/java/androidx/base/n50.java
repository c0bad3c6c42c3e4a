package androidx.base;

import android.widget.Toast;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * UI tasks with one message (R8 lambda group n50). Kind 1: the search configuration failed to
 * load; the user is told why.
 */
public final class n50 implements Runnable {
    public final int a;
    public final HomeActivity b;
    public final Object c;

    public n50(int kind, HomeActivity owner, Object message) {
        this.a = kind;
        this.b = owner;
        this.c = message;
    }

    @Override
    public final void run() {
        switch (a) {
            case 1: {
                HomeActivity activity = b;
                if (activity.isFinishing()) {
                    return;
                }
                Toast.makeText(activity, "搜索服务初始化失败: " + c, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
