package app.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.media.WallpaperRepository;
import kotlin.coroutines.Continuation;

/**
 * The remote's stand-in for BackgroundTask.kt until that file joins the build (its other kinds need
 * classes of other areas): kind 5 only, as BackgroundTask.kt writes it. An uploaded image becomes a
 * photo wallpaper ("photo:<id>"); what is not an image gives null. When BackgroundTask.kt joins, this
 * file goes.
 */
public final class BackgroundTask {
    private final int n;
    private final Object a;

    public BackgroundTask(int n, Object a) {
        this.n = n;
        this.a = a;
    }

    public Object run(Continuation<? super Object> continuation) {
        if (n != 5) throw new IllegalArgumentException("kind " + n + " waits for BackgroundTask.kt");
        File tmp = null;
        try {
            tmp = File.createTempFile("upload", ".bin", WallpaperRepository.appContext.getCacheDir());
            Files.copy((InputStream) a, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(tmp.getPath(), bounds);
            if (bounds.outWidth <= 0) return null;
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= 2560) sample *= 2;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(tmp.getPath(), opts);
            if (bitmap == null) return null;
            String id = Long.toString(System.currentTimeMillis(), 36);
            File file = new File(WallpaperRepository.photoDirHolder.getValue(), id + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            bitmap.recycle();
            return "photo:" + id;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            if (tmp != null) tmp.delete();
        }
    }
}
