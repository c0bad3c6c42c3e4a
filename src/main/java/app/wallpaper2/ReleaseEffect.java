/*
 * Dispose callback that hands the captured loader, overlay controller and the ready and visible
 * holders to WallpaperFilmKt.saveLeftFilm when a() runs; it keeps no state of its own.
 */
package app.wallpaper2;

public final class ReleaseEffect implements A.Q_2 {
    public final FilmFrameLoader player;
    public final OverlayController surface;
    public final A.l0_2 ready;
    public final A.l0_2 visible;

    public ReleaseEffect(FilmFrameLoader player, OverlayController surface,
                         A.l0_2 ready, A.l0_2 visible) {
        this.player = player;
        this.surface = surface;
        this.ready = ready;
        this.visible = visible;
    }

    @Override
    public final void a() {
        WallpaperFilmKt.saveLeftFilm(this.player, this.surface, this.ready, this.visible);
    }
}
