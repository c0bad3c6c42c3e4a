package androidx.base;

import android.widget.Toast;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Home screen UI tasks (R8 lambda group v50). Kind 1: the search configuration loaded without any
 * source; the user is told that search will not work.
 */
public final class v50 implements Runnable {
    public final int a;
    public final HomeActivity b;

    public v50(int kind, HomeActivity owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void run() {
        switch (a) {
            case 1: {
                HomeActivity activity = b;
                if (activity.isFinishing()) {
                    return;
                }
                Toast.makeText(activity, "没有加载到任何数据源，搜索功能暂不可用", Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
