package androidx.base;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talrora.app.R;
import com.jalrezo.home.ui.activity.QuanbushezhiActivity;

/**
 * Keys on a sidebar menu item of the settings screen: DPAD_RIGHT moves focus to the first
 * focusable view of the page on the right. Other keys keep their default handling.
 */
public final class MenuKeyListener implements View.OnKeyListener {

    public final QuanbushezhiActivity activity;

    public MenuKeyListener(QuanbushezhiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        View container = activity.findViewById(R.id.content_container);
        if (!(container instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) container;
        group.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        View first = QuanbushezhiActivity.findFirstFocusable(group);
        if (first != null && first.requestFocus()) {
            return true;
        }
        return false;
    }
}
