package app.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.media.WallpaperRepository;

/**
 * Keyed on the backdrop's image key (the backdrop source's key, or the playing clip's poster address): loads the
 * picture off the main thread (an address over HTTP, else a file) and hands it to WallpaperRepository.loadedBackdrop
 * with its key, which the shelf shows while the key is still the current one.
 */
public final class ImageLoadEffect implements l3.e_2 {
    public final String key;
    public final int kind;

    public ImageLoadEffect(String key, Continuation completion, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        String key = this.key;
        if (key == null) {
            return W2.o_2.a;
        }
        return BuildersKt.withContext(Dispatchers.getIO(), (ioScope, ioContinuation) -> {
            Bitmap bitmap;
            // A picture that cannot be had leaves the last one in place.
            try {
                if (key.startsWith("http://") || key.startsWith("https://")) {
                    byte[] bytes = WallpaperRepository.downloadBytes(key);
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } else {
                    bitmap = new File(key).isFile() ? BitmapFactory.decodeFile(key) : null;
                }
            } catch (Exception error) {
                bitmap = null;
            }
            if (bitmap != null) {
                WallpaperRepository.loadedBackdrop.setValue(new kotlin.Pair(key, new T.h_2(bitmap)));
            }
            return W2.o_2.a;
        }, (Continuation) continuation);
    }
}
