package androidx.base;

import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Tasks with one text (R8 lambda group ac). Kind 1: once the search sources have loaded, the
 * keyword kept while they were loading is searched.
 */
public final class ac implements Runnable {
    public final int a;
    public final HomeActivity b;
    public final Object c;

    public ac(int kind, HomeActivity owner, Object text) {
        this.a = kind;
        this.b = owner;
        this.c = text;
    }

    @Override
    public final void run() {
        switch (a) {
            case 1: {
                HomeActivity activity = b;
                String keyword = (String) c;
                Log.d("HomeActivity", "数据源已就绪，执行缓存的搜索: " + keyword);
                activity.startSearch(keyword, activity.autoSearchOnReady);
                break;
            }
            default:
                break;
        }
    }
}
