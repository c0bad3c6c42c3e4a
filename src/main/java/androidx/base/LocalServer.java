package androidx.base;

import com.jalrezo.home.base.App;

/**
 * The local server for remote search, as SosoActivity reaches it: one server, run by the control
 * manager {@link cq}.
 */
public final class LocalServer {

    private static final LocalServer INSTANCE = new LocalServer();

    public static LocalServer get() {
        return INSTANCE;
    }

    /** Starts the server unless it already runs. */
    public void start() {
        cq manager = cq.a();
        if (manager == null) {
            cq.c(App.instance);
        } else if (manager.a_3 == null || !manager.a_3.m_2) {
            manager.e();
        }
    }

    /** Address of the server (see {@link cq#b(boolean)}), null when it is not running. */
    public String getAddress(boolean local) {
        cq manager = cq.a();
        if (manager == null || manager.a_3 == null || !manager.a_3.m_2) {
            return null;
        }
        return manager.b(local);
    }
}
