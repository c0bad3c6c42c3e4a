package androidx.base;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/**
 * The system TTS speaker ("VoiceSpeaker", R8 name r61), HomeActivity's fallback when the online
 * TTS is missing: wraps the device's TextToSpeech engine in Chinese.
 */
public final class r61 {
    private static final String TAG = "VoiceSpeaker";

    /** The engine, null once released. */
    public TextToSpeech a;
    /** Whether the engine finished initialising successfully. */
    public boolean b;

    private r61(Context context) {
        a = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS && a != null) {
                int result = a.setLanguage(Locale.CHINESE);
                b = result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
                Log.d(TAG, "TTS初始化完成，中文支持: " + b);
            } else {
                b = false;
                Log.w(TAG, "TTS初始化失败: " + status);
            }
        });
    }

    /** Creates a speaker; the engine initialises in the background and sets {@link #b}. */
    public static r61 b(Context context) {
        return new r61(context);
    }

    /** Speaks text, replacing any utterance in progress. */
    public final void c(String text) {
        if (a == null || !b) {
            return;
        }
        a.speak(text, TextToSpeech.QUEUE_FLUSH, null, "voice_speaker_" + System.currentTimeMillis());
        Log.d(TAG, "✓ 已提交系统TTS播报: " + text);
    }
}
