package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import kotlin.coroutines.Continuation;

import app.media.ItemInfo;
import app.media.WallpaperRepository;

/**
 * The next item's preview picture (PreviewLoadJob runs it on the IO dispatcher): the item's picture read from its path,
 * a file or an address over HTTP, as the screens' image; null when it cannot be had.
 */
public final class PageLoader implements l3.e_2 {
    public final ItemInfo item;
    public final int kind;

    public PageLoader(ItemInfo item, Continuation completion, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        String path = this.item.path;
        if (path == null) {
            return null;
        }
        Bitmap bitmap;
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                byte[] bytes = WallpaperRepository.downloadBytes(path);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } else {
                bitmap = new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
            }
        } catch (Exception error) {
            bitmap = null;
        }
        return bitmap != null ? new T.h_2(bitmap) : null;
    }
}
