package androidx.base;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Listener of the home screen's FunASR voice manager: a recognized sentence ends the recording
 * (floating windows told, voice dialog hidden) and is handled as a voice command; an error or an
 * empty result ends it too and wake-word listening resumes.
 */
public final class HomeVoiceCallback implements VoiceManager.Callback {
    public final HomeActivity activity;

    public HomeVoiceCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String text) {
        endRecording();
        if (text == null || text.trim().isEmpty()) {
            Log.w("HomeActivity", "⚠️ 语音识别结果为空");
            resumeWakeWord();
            return;
        }
        Log.d("HomeActivity", "✅ 语音识别结果: " + text);
        activity.playStopFeedback();
        if (AccountManager.f(0) == 0) {
            gn.c(activity, text);
        }
        activity.handleVoiceCommand(text);
    }

    @Override
    public final void onError(String message) {
        Log.e("HomeActivity", "语音识别失败: " + message);
        endRecording();
        resumeWakeWord();
    }

    private void endRecording() {
        activity.isLoading = false;
        activity.sendBroadcast(new Intent("com.jalrezo.home.FLOATING_VOICE_STOP"));
        activity.sendBroadcast(new Intent("com.jalrezo.home.VOICE_RECORDING_STOP"));
        if (activity.voiceDialog != null) {
            activity.voiceDialog.setVisibility(View.GONE);
        }
    }

    private void resumeWakeWord() {
        if (activity.autoHideEnabled) {
            activity.postDelayedAction(0, 1500L);
        }
    }
}
