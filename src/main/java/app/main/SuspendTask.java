package app.main;

import app.media.ItemInfo;
import app.media.WallpaperRepository;

/**
 * R8 lambda group of click actions; kind 13 (ScreenComposablesKt.AlbumItem): the clicked item
 * becomes the wallpaper.
 */
public final class SuspendTask implements app.functions.Action {
    public final int kind;
    public final Object target;

    public SuspendTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 13:
                WallpaperRepository.selectWallpaper(((ItemInfo) target).id);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
