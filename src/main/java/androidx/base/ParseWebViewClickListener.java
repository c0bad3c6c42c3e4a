package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.PlaySettingsActivity;
import com.orhanobut.hawk.Hawk;

/** Play settings: switches the parse web view ("parse_webview") between the system one and XWalkView. */
public final class ParseWebViewClickListener implements View.OnClickListener {

    public final PlaySettingsActivity activity;

    public ParseWebViewClickListener(PlaySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean system = !Hawk.get("parse_webview", true);
        Hawk.put("parse_webview", system);
        activity.parseWebViewText.setText(system ? "系统自带" : "XWalkView");
    }
}
