package app.home

/** The home screen with nothing over it: LauncherViewModel's overlay when no folder, PIN or menu is open. */
object HomePageState : HomeDestination {
    override fun toString() = "None"
}
