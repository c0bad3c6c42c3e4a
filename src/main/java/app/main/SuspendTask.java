package app.main;

import app.media.ItemInfo;
import app.media.WallpaperRepository;

/**
 * R8 lambda group of click actions; kind 13 (ScreenComposablesKt.AlbumItem): the clicked item
 * becomes the wallpaper; a catalogue item not on the device is fetched first, and chosen once fetched.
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
                ItemInfo item = (ItemInfo) target;
                // A catalogue entry not on the device yet is downloaded (StringLoadCoroutine kind 3) and chosen once fetched.
                if (item.kind != app.media.ItemKind.Catalog || new java.io.File(item.path).isFile()) {
                    WallpaperRepository.selectWallpaper(item.id);
                }
                if (item.kind == app.media.ItemKind.Catalog) {
                    w3.B_2.q(kotlinx.coroutines.GlobalScope.INSTANCE, null, new app.home.StringLoadCoroutine(item.id, null, 3), 3);
                }
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
