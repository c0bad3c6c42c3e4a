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
public final class f60 implements VoiceManager.Callback {
    public final HomeActivity a;

    public f60(HomeActivity activity) {
        this.a = activity;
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
        a.playStopFeedback();
        if (AccountManager.f(0) == 0) {
            gn.c(a, text);
        }
        a.handleVoiceCommand(text);
    }

    @Override
    public final void onError(String message) {
        Log.e("HomeActivity", "语音识别失败: " + message);
        endRecording();
        resumeWakeWord();
    }

    private void endRecording() {
        a.isLoading = false;
        a.sendBroadcast(new Intent("com.jalrezo.home.FLOATING_VOICE_STOP"));
        a.sendBroadcast(new Intent("com.jalrezo.home.VOICE_RECORDING_STOP"));
        if (a.voiceDialog != null) {
            a.voiceDialog.setVisibility(View.GONE);
        }
    }

    private void resumeWakeWord() {
        if (a.autoHideEnabled) {
            a.postDelayedAction(0, 1500L);
        }
    }
}
