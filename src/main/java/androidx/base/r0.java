package androidx.base;

import android.util.Log;

/**
 * Delayed speech work, one case per kind. Kind 3: a retry of the system speaker one second after
 * it was not ready; the text is dropped when it still is not.
 */
public final class r0 implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;

    public r0(int kind, Object target, String text) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                r61 speaker = (r61) target;
                if (speaker.b && speaker.a != null) {
                    speaker.c(text);
                } else {
                    Log.w("VoiceSpeaker", "TTS仍未就绪，放弃播报: " + text);
                }
                break;
            }
            default:
                break;
        }
    }
}
