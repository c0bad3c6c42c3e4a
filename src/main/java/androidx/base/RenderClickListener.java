package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.PlaySettingsActivity;
import com.orhanobut.hawk.Hawk;

/** Play settings: switches the video render ("play_render") between TextureView (0) and SurfaceView (1). */
public final class RenderClickListener implements View.OnClickListener {

    public final PlaySettingsActivity activity;

    public RenderClickListener(PlaySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int render = Hawk.get("play_render", 0) == 1 ? 0 : 1;
        Hawk.put("play_render", render);
        activity.renderTypeText.setText(render == 1 ? "SurfaceView" : "TextureView");
    }
}
