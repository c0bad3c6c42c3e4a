package app.installer;

/** Where a push download stands (PushInstaller.pendingPhase): none, downloading, or handed to the installer. */
public enum DownloadPhase {
    None,
    Downloading,
    Installing
}
