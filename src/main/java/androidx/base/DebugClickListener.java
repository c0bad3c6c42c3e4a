package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.PlaySettingsActivity;
import com.orhanobut.hawk.Hawk;

/** Play settings: switches the debug mode ("debug_open") on or off. */
public final class DebugClickListener implements View.OnClickListener {

    public final PlaySettingsActivity activity;

    public DebugClickListener(PlaySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean open = !Hawk.get("debug_open", false);
        Hawk.put("debug_open", open);
        activity.debugOpenText.setText(open ? "【开】" : "【关】");
    }
}
