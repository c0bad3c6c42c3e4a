package androidx.base;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrezo.home.ui.activity.AIChatActivity;
import com.jalrezo.home.ui.activity.HttpRelayPairActivity;
import com.orhanobut.hawk.Hawk;
import com.talrora.app.R;

/**
 * Click listeners, one per kind: 0 the TTS toggle of AIChatActivity's quick command popup switches
 * "voice_tts_enabled" and shows the new state; 1 HttpRelayPairActivity's disconnect button drops
 * the pairing.
 */
public final class h implements View.OnClickListener {
    public final int a;
    public final Object b;

    public h(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onClick(View v) {
        switch (a) {
            case 0: {
                AIChatActivity activity = (AIChatActivity) b;
                boolean enabled = !Hawk.get("voice_tts_enabled", true);
                Hawk.put("voice_tts_enabled", enabled);
                v.setTag(enabled);
                View root = v.getRootView();
                TextView icon = root.findViewById(R.id.cmd_tts_toggle_icon);
                TextView label = root.findViewById(R.id.cmd_tts_toggle_label);
                View check = root.findViewById(R.id.cmd_tts_toggle_check);
                if (icon != null) {
                    icon.setSelected(enabled);
                    icon.setText(enabled ? "🔊" : "🔇");
                }
                if (label != null) {
                    label.setText(enabled ? "关闭语音" : "开启语音");
                }
                if (check != null) {
                    check.setVisibility(enabled ? View.VISIBLE : View.GONE);
                }
                Toast.makeText(activity, enabled ? "语音播报已开启" : "语音播报已关闭", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                HttpRelayPairActivity activity = (HttpRelayPairActivity) b;
                activity.pairController.a();
                activity.statusText.setText("已断开");
                activity.updateUi(false);
                break;
            }
            default:
                break;
        }
    }
}
