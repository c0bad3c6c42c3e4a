package androidx.base;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.jalrezo.home.ui.activity.QuanbushezhiActivity;

/** Settings screen: applies each animated width to the sidebar. */
public final class SidebarWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final QuanbushezhiActivity activity;

    public SidebarWidthUpdateListener(QuanbushezhiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (activity.sidebarContainer == null) {
            return;
        }
        ViewGroup.LayoutParams params = activity.sidebarContainer.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = (Integer) animation.getAnimatedValue();
        activity.sidebarContainer.setLayoutParams(params);
    }
}
