package androidx.base;

import android.app.AlertDialog;
import android.view.View;

import com.jalrezo.home.voice.WakeWordRecorderActivity;

/** Help button of the wake word recorder: explains how to record. */
public final class b71 implements View.OnClickListener {
    public final WakeWordRecorderActivity a;

    public b71(WakeWordRecorderActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(a)
                .setTitle("录制说明")
                .setMessage("1. 选择要录制的唤醒词：“盒子”或“你好盒子”\n"
                        + "2. 点击录制后，在2秒内清晰地说出唤醒词\n"
                        + "3. 每个唤醒词可录制多次，录得越多识别越准\n"
                        + "4. 录制的音频可在下方列表中播放或删除")
                .setPositiveButton("知道了", null)
                .show();
    }
}
