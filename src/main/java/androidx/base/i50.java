package androidx.base;

import android.widget.ImageView;

import com.jalrezo.home.ui.activity.HomeActivity;
import com.jalrezo.home.ui.activity.ZhidaActivity;

/**
 * Delayed tasks (R8 lambda group i50). Kind 0: the home screen's delayed action number
 * {@code value}. Kind 1: ZhidaActivity shows the icon of slot {@code value} again.
 */
public final class i50 implements Runnable {
    public final Object a;
    public final int b;
    public final int c;

    public i50(Object owner, int value, int kind) {
        this.a = owner;
        this.b = value;
        this.c = kind;
    }

    @Override
    public final void run() {
        switch (c) {
            case 0: {
                // Action 0, the only one the home screen posts: resume wake-word listening.
                HomeActivity home = (HomeActivity) a;
                if (b == 0 && home.wakeWordDetector != null && !home.isFinishing()) {
                    home.wakeWordDetector.startListening();
                }
                break;
            }
            case 1: {
                ZhidaActivity activity = (ZhidaActivity) a;
                if (activity.isFinishing() || activity.appController == null) {
                    return;
                }
                activity.bindShortcutIcon(b, iconOf(activity, b));
                break;
            }
            default:
                break;
        }
    }

    private static ImageView iconOf(ZhidaActivity activity, int slot) {
        switch (slot) {
            case 10: return activity.shortcutIcon10;
            case 11: return activity.shortcutIcon11;
            case 12: return activity.shortcutIcon12;
            case 13: return activity.shortcutIcon13;
            case 14: return activity.shortcutIcon14;
            case 15: return activity.shortcutIcon15;
            case 16: return activity.shortcutIcon16;
            case 17: return activity.shortcutIcon17;
            case 18: return activity.shortcutIcon18;
            case 19: return activity.shortcutIcon19;
            case 20: return activity.shortcutIcon20;
            default: return null;
        }
    }
}
