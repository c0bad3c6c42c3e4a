package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.PlaySettingsActivity;
import com.orhanobut.hawk.Hawk;

/** Play settings: switches the preview window ("show_preview") on or off. */
public final class ShowPreviewClickListener implements View.OnClickListener {

    public final PlaySettingsActivity activity;

    public ShowPreviewClickListener(PlaySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean show = !Hawk.get("show_preview", true);
        Hawk.put("show_preview", show);
        activity.showPreviewText.setText(show ? "开启" : "关闭");
    }
}
