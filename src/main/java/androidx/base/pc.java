package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Delayed voice work, one case per kind. Kind 1: a second after the wake word switched to the AI
 * chat layout, the greeting is shown in the chat window, which exists by then.
 */
public final class pc implements Runnable {
    public final int kind;
    public final Object owner;

    public pc(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                gn.b((HomeActivity) owner, "我在！有什么可以帮您的吗？");
                break;
            default:
                break;
        }
    }
}
