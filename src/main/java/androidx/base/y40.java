package androidx.base;

import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.ui.activity.HomeActivity;
import com.jalrezo.home.ui.activity.MyAppActivity;

/**
 * Delayed tasks (R8 lambda group y40). Kind 0: the home screen checks the network state once its
 * listener is up. Kind 1: MyAppActivity makes sure its app clicks are wired and applies the stored
 * init config (function switches, update check).
 */
public final class y40 implements Runnable {
    public final int kind;
    public final Object owner;

    public y40(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((HomeActivity) owner).checkNetworkStatus();
                break;
            case 1: {
                MyAppActivity activity = (MyAppActivity) owner;
                if (activity.isFinishing()) {
                    return;
                }
                if (activity.appAdapter != null) {
                    if (activity.appAdapter.onItemClickListener == null) {
                        activity.appAdapter.setOnItemClickListener(new ki0(activity));
                    }
                    if (activity.appAdapter.onItemLongClickListener == null) {
                        activity.appAdapter.setOnItemLongClickListener(new li0(activity));
                    }
                }
                InitBean bean = AccountManager.getInitBean();
                if (bean != null) {
                    activity.handleInitBean(bean);
                }
                break;
            }
            default:
                break;
        }
    }
}
