package app.wallpaper2;

import androidx.compose.animation.core.Animatable;
import kotlin.coroutines.Continuation;

/** Keyed on the wallpaper's key: filmTaskJob of its kind on the aerial progress (kind 0 snaps it back to 0). */
public final class WallpaperKeyEffect implements l3.e_2 {
    public final l.c_2 progress;
    public final int kind;

    public WallpaperKeyEffect(l.c_2 progress, Continuation completion, int kind) {
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return FilmTaskJobKt.filmTaskJob(kind, (Animatable) progress.real, (Continuation) continuation);
    }
}
