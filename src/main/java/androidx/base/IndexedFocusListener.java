package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.QuanbushezhiActivity;

/**
 * Focus listeners of the settings screen, one per kind. Kind 1: a sidebar menu item that gains
 * focus shows its page and takes the icon tint.
 */
public final class IndexedFocusListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object owner;

    public IndexedFocusListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 1: {
                if (!hasFocus) {
                    return;
                }
                QuanbushezhiActivity activity = (QuanbushezhiActivity) owner;
                activity.showMenuFragment(v.getId());
                activity.updateIconTints(activity.isSidebarExpanded);
                break;
            }
            default:
                break;
        }
    }
}
