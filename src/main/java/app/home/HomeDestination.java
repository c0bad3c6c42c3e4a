package app.home;

/** What covers the home screen (LauncherViewModel.overlayState): HomePageState.INSTANCE for nothing, or a folder, PIN, menu or settings screen. */
public interface HomeDestination {
}
