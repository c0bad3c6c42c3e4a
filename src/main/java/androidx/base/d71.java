package androidx.base;

import android.view.View;

import com.jalrezo.home.voice.WakeWordRecorderActivity;

/** Records the wake word "你好盒子" (files jalrezo_N.wav). */
public final class d71 implements View.OnClickListener {
    public final WakeWordRecorderActivity a;

    public d71(WakeWordRecorderActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(View v) {
        WakeWordRecorderActivity.startRecording(a, "jalrezo", "你好盒子");
    }
}
