package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Delayed announcement of a text, one case per kind. Kind 0 (the time announcement) shows the text
 * in the AI chat when that layout is on screen and speaks it.
 */
public final class AnnounceTask implements Runnable {
    public final int kind;
    public final HomeActivity activity;
    public final String text;

    public AnnounceTask(int kind, HomeActivity activity, String text) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (AccountManager.f(0) == 0) {
                    gn.b(activity, text);
                }
                activity.speakText(text);
                break;
            default:
                break;
        }
    }
}
