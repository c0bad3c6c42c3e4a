package androidx.base;

import android.view.View;

import com.jalrezo.home.voice.WakeWordRecorderActivity;

/** Back button of the wake word recorder: closes the screen. */
public final class a71 implements View.OnClickListener {
    public final WakeWordRecorderActivity a;

    public a71(WakeWordRecorderActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(View v) {
        a.finish();
    }
}
