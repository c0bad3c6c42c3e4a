package androidx.base;

import com.jalrezo.home.ui.activity.AIChatActivity;

/**
 * Hands what the voice input receiver ({@link en}) gets to AIChatActivity: a() the user's voice
 * text, b() an assistant reply to show.
 */
public final class b {
    public final AIChatActivity a;

    public b(AIChatActivity activity) {
        this.a = activity;
    }

    public void a(String text) {
        a.handleVoiceInput(text);
    }

    public void b(String text) {
        a.appendMessage(text);
    }
}
