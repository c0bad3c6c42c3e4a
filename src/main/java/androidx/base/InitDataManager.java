package androidx.base;

import com.jalrezo.home.beanry.InitBean;

/**
 * Access to the app's init config (screensaver images, notices, ...), the one the init call
 * stored in the app's settings ({@link ne0}).
 */
public final class InitDataManager {

    private InitDataManager() {
    }

    /** The stored init config, null when the init call has not stored one yet. */
    public static InitBean getInitBean() {
        return ne0.h();
    }
}
