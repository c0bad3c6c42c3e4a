package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Posted tasks (R8 lambda group hb0). Kind 2: once the bottom bar is laid out, its first button
 * takes the focus.
 */
public final class hb0 implements Runnable {
    public final int a;
    public final Object b;

    public hb0(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void run() {
        switch (a) {
            case 2:
                ((HomeActivity) b).requestBottomFocus();
                break;
            default:
                break;
        }
    }
}
