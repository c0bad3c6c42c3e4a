package app.wallpaper2;

import androidx.compose.runtime.MutableState;
import app.main.Disposable;

/**
 * The wallpaper film's DisposableEffect result (MultiStepLambda kind 2): leaving the composition stops the film
 * (stopFilm: the frame loader released, the stop point kept, the player released, the overlay's frame cleared).
 */
public final class FilmFrameDisposer implements Disposable {
    public final FilmFrameLoader loader;
    public final OverlayController overlay;
    public final A.l0_2 player;
    public final A.l0_2 playing;

    public FilmFrameDisposer(FilmFrameLoader loader, OverlayController overlay, A.l0_2 player, A.l0_2 playing) {
        this.loader = loader;
        this.overlay = overlay;
        this.player = player;
        this.playing = playing;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void dispose() {
        WallpaperFilmKt.stopFilm(loader, overlay, (MutableState) player, (MutableState) playing);
    }
}
