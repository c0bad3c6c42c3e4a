package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Delayed tasks with a text (R8 lambda group z50). Kind 0: the text recognized by the system
 * speech recognizer is handled as a voice command.
 */
public final class z50 implements Runnable {
    public final Object a;
    public final String b;
    public final int c;

    public z50(Object owner, String text, int kind) {
        this.a = owner;
        this.b = text;
        this.c = kind;
    }

    @Override
    public final void run() {
        switch (c) {
            case 0:
                ((HomeActivity) a).handleVoiceCommand(b);
                break;
            default:
                break;
        }
    }
}
