package androidx.base;

import android.app.Activity;
import android.view.View;

/** Click handlers by kind. Kind 1: a click on the quick-app screen's background closes it. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 1) {
            activity.finish();
        }
    }
}
