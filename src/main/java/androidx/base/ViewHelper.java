package androidx.base;

import android.app.Activity;
import android.view.View;

/**
 * Sets the visibility of two views of an activity in one call. Ids missing from the layout are
 * skipped.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void setVisibilities(Activity activity, int firstId, int firstVisibility,
                                       int secondId, int secondVisibility) {
        View first = activity.findViewById(firstId);
        if (first != null) {
            first.setVisibility(firstVisibility);
        }
        View second = activity.findViewById(secondId);
        if (second != null) {
            second.setVisibility(secondVisibility);
        }
    }
}
