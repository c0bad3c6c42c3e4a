package androidx.base;

import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/** Half a second after a bottom style change by voice, the result is spoken. */
public final class r50 implements Runnable {
    public final HomeActivity a;
    public final String b;
    public final String c;

    public r50(HomeActivity activity, String styleName, String message) {
        this.a = activity;
        this.b = styleName;
        this.c = message;
    }

    @Override
    public final void run() {
        Log.d("HomeActivity", "底部风格已切换: " + b);
        a.speakText(c.replace("✓", "").trim());
    }
}
