package androidx.base;

import android.app.Activity;
import android.view.View;

/**
 * Click handlers (one class, switched on the kind): 0 is MonitorActivity's back button, 3 is the
 * text of SimpleTestActivity; both close their screen.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int a;
    public final Activity b;

    public IndexedClickListener(int kind, Activity activity) {
        this.a = kind;
        this.b = activity;
    }

    public IndexedClickListener(Activity activity, int kind) {
        this(kind, activity);
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 0:
            case 3:
                b.finish();
                break;
            default:
                break;
        }
    }
}
