package androidx.base;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.bean.IJKCode;
import com.jalrezo.home.ui.activity.PlaySettingsActivity;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/** Play settings: picks the IJK decoding ("ijk_codec", a codec name from the loaded config). */
public final class MediaCodecClickListener implements View.OnClickListener {

    public final PlaySettingsActivity activity;

    public MediaCodecClickListener(PlaySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<IJKCode> codes = ApiConfig.get().getIjkCodes();
        if (codes == null || codes.isEmpty()) {
            Toast.makeText(activity, "暂无可选解码", Toast.LENGTH_SHORT).show();
            return;
        }
        String currentName = Hawk.get("ijk_codec", "");
        String[] names = new String[codes.size()];
        int checked = -1;
        for (int i = 0; i < codes.size(); i++) {
            names[i] = codes.get(i).getName();
            if (names[i].equals(currentName)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("IJK解码")
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    for (IJKCode code : codes) {
                        code.selected(false);
                    }
                    codes.get(which).selected(true);
                    Hawk.put("ijk_codec", names[which]);
                    activity.mediaCodecText.setText(names[which]);
                    dialog.dismiss();
                })
                .show();
    }
}
