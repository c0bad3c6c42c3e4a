package androidx.base;

import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.beanry.ReUserBean;

/**
 * Read side of the stored account and init config (kept by {@link ne0}).
 */
public final class AccountManager {

    /** The logged-in account, null when none is stored. */
    public static ReUserBean getUser() {
        return ne0.k();
    }

    /** The app's init config, null when none is stored. */
    public static InitBean getInitBean() {
        return ne0.h();
    }
}
