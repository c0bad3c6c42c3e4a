package androidx.base;

import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/** Half a second after a top style change by voice, the result is spoken. */
public final class h50 implements Runnable {
    public final HomeActivity a;
    public final String b;
    public final String c;

    public h50(HomeActivity activity, String styleName, String message) {
        this.a = activity;
        this.b = styleName;
        this.c = message;
    }

    @Override
    public final void run() {
        Log.d("HomeActivity", "顶部风格已切换: " + b);
        a.speakText(c.replace("✓", "").trim());
    }
}
