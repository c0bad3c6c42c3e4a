package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;
import com.jalrezo.home.ui.activity.QingYingYongActivity;

/**
 * Posted tasks (R8 lambda group w50). Kind 0: the home screen's bottom bar is brought up to date
 * with the chosen style. Kind 2: QingYingYongActivity's list gives focus to its first app.
 */
public final class w50 implements Runnable {
    public final Object owner;
    public final int kind;

    public w50(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((HomeActivity) owner).updateBottomLayout();
                break;
            case 2: {
                QingYingYongActivity activity = (QingYingYongActivity) owner;
                if (!activity.isFinishing()) {
                    ni0.a(activity.appList, 0);
                }
                break;
            }
            default:
                break;
        }
    }
}
