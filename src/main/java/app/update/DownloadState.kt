package app.update

/** The self-update's state, null while idle: Downloading, Failed, or where the install went. */
interface DownloadState

/** A package installer session installed the update without asking. */
object InstallSession : DownloadState

/** The system's install screen is open for the update. */
object InstallPrompt : DownloadState

/** The installer first needs the permission to install unknown apps; its settings screen is open. */
object InstallForeground : DownloadState
