package androidx.base;

import android.view.View;

import com.jalrezo.home.voice.WakeWordRecorderActivity;

/** Records the wake word "盒子" (files hezi_N.wav). */
public final class c71 implements View.OnClickListener {
    public final WakeWordRecorderActivity a;

    public c71(WakeWordRecorderActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(View v) {
        WakeWordRecorderActivity.startRecording(a, "hezi", "盒子");
    }
}
