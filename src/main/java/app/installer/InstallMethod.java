package app.installer;

/**
 * A way to install an APK. Auto tries the others in turn; Manual leaves it to the user. Ordinal 4 is
 * the multi-screen push (PushInstaller.isRetryable reads its last error).
 */
public enum InstallMethod {
    Auto("auto"),
    Session("session"),
    Pm("pm"),
    System("system"),
    MultiScreen("multi-screen"),
    Root("root"),
    Dangbei("dangbei"),
    Media("media center"),
    Manual("manual");

    public final String label;

    InstallMethod(String label) {
        this.label = label;
    }
}
