package app.installer;

/**
 * InstallStatusReceiver reports only SilentOk on success and null otherwise.
 */
public enum InstallResult {
    SilentOk,
    UiOpened,
    NeedsPermission,
    ManualNeeded,
    Failed
}
