package androidx.base;

import android.content.Intent;
import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Listener of the home screen's wake-word detector: on the wake word, a voice control broadcast
 * marked as wake-triggered starts a recording (the home screen answers "我在" first).
 */
public final class HomeWakeWordCallback implements WakeWordDetector.Callback {
    public final HomeActivity activity;

    public HomeWakeWordCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWakeWord(String text) {
        Log.d("HomeActivity", "🎤 检测到唤醒词: " + text);
        Intent intent = new Intent("com.jalrezo.home.VOICE_CONTROL");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("triggered_by_wake_word", true);
        activity.sendBroadcast(intent);
    }
}
