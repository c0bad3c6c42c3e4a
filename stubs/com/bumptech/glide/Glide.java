package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import androidx.base.a30;
import androidx.base.fs0;
import androidx.base.fw;
import androidx.base.k30;
import androidx.base.p30;
import androidx.base.qs0;
import androidx.base.rs0;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for Glide (com.bumptech.glide.Glide): {@link #with(Context)} gives a request manager,
 * {@link #get(Context)} the loader, {@link #clearMemory()} empties the memory cache.
 * Loads run on a small thread pool: the model (http(s) URL fetched with OkHttp, file path, File,
 * Uri, resource id, Drawable, Bitmap) is read, decoded with BitmapFactory (sampled down to the
 * target size), transformed, and handed to the listener and target on the main thread. Decoded
 * bitmaps are kept in a memory cache, downloaded data in a disk cache under the app's cache dir.
 */
public final class Glide {

    private static final String TAG = "Glide";
    private static final int MAX_ORIGINAL_SIZE = 4096;
    private static volatile Glide glide;

    public final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    private final LruCache<String, Bitmap> memoryCache;
    /** The load each view (or target without a view) has; touched on the main thread. */
    private final Map<Object, Job> jobs = new WeakHashMap<>();
    private volatile OkHttpClient client;

    private Glide(Context context) {
        this.context = context;
        int maxKb = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    public static Glide get(Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) {
                    Context app = context.getApplicationContext();
                    glide = new Glide(app != null ? app : context);
                }
            }
        }
        return glide;
    }

    public static rs0 with(Context context) {
        return new rs0(get(context), context);
    }

    public void clearMemory() {
        memoryCache.evictAll();
    }

    public File getDiskCacheDir() {
        return new File(context.getCacheDir(), "image_manager_disk_cache");
    }

    private OkHttpClient client() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    private static Object keyOf(Target<?> target) {
        View view = target.getView();
        return view != null ? view : target;
    }

    /** clear(target): cancels the load of the target (or of its view) and clears what it shows. */
    public void clear(Target<?> target) {
        Job job = jobs.remove(keyOf(target));
        if (job != null) {
            job.cancelled = true;
            job.target.h(job.placeholder);
        }
    }

    /** Starts a load of {@code builder} into {@code target}; called on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void start(fs0<?> builder, Target target) {
        Object key = keyOf(target);
        Job previous = jobs.remove(key);
        if (previous != null) {
            previous.cancelled = true;
        }
        Job job = new Job(builder, target);
        jobs.put(key, job);
        if (target instanceof ImageViewTarget) {
            ((ImageViewTarget) target).onLoadStarted(job.placeholder);
        }
        if (job.model == null) {
            mainHandler.post(() -> job.fail(new p30("Received null model")));
            return;
        }
        executor.execute(job);
    }

    private Drawable drawableOf(Context ctx, int resId) {
        if (resId == 0) {
            return null;
        }
        try {
            return ctx.getDrawable(resId);
        } catch (Exception e) {
            Log.w(TAG, "no drawable for resource " + resId, e);
            return null;
        }
    }

    /** One load: options copied from the builder when it starts. */
    private final class Job implements Runnable {
        final Context ctx;
        final Object model;
        final boolean asGif;
        @SuppressWarnings("rawtypes")
        final Target target;
        @SuppressWarnings("rawtypes")
        final qs0 listener;
        final BitmapTransformation transformation;
        final boolean useMemoryCache;
        final boolean onlyCache;
        final boolean diskCache;
        final boolean disableAnimation;
        final Drawable placeholder;
        final int errorId;
        final int width;
        final int height;
        volatile boolean cancelled;

        @SuppressWarnings("rawtypes")
        Job(fs0<?> b, Target target) {
            this.ctx = b.requestManager.context;
            this.model = b.model;
            this.asGif = b.asGif;
            this.target = target;
            this.listener = b.listener;
            this.transformation = b.transformation;
            this.useMemoryCache = b.skipMemoryCache == null || !b.skipMemoryCache;
            this.onlyCache = b.onlyRetrieveFromCache != null && b.onlyRetrieveFromCache;
            fw strategy = b.diskCacheStrategy != null ? b.diskCacheStrategy : fw.a;
            this.diskCache = strategy.cachesData;
            this.disableAnimation = Boolean.TRUE.equals(b.options.get(k30.b));
            this.placeholder = b.placeholderSet
                    ? (b.placeholderDrawable != null ? b.placeholderDrawable : drawableOf(ctx, b.placeholderId))
                    : null;
            this.errorId = b.errorSet ? b.errorId : 0;
            int w = 0;
            int h = 0;
            if (b.overrideSet && b.overrideWidth > 0 && b.overrideHeight > 0) {
                w = b.overrideWidth;
                h = b.overrideHeight;
            } else if (target.getView() != null) {
                View view = target.getView();
                w = view.getWidth();
                h = view.getHeight();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if ((w <= 0 || h <= 0) && lp != null && lp.width > 0 && lp.height > 0) {
                    w = lp.width;
                    h = lp.height;
                }
            }
            this.width = w > 0 && h > 0 ? w : 0;
            this.height = w > 0 && h > 0 ? h : 0;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            try {
                Object resource = load();
                mainHandler.post(() -> succeed(resource));
            } catch (Throwable t) {
                p30 error = t instanceof p30 ? (p30) t : new p30("Failed to load resource: " + t, t);
                mainHandler.post(() -> fail(error));
            }
        }

        private boolean stillWanted() {
            if (cancelled) {
                return false;
            }
            return !(ctx instanceof Activity) || !((Activity) ctx).isDestroyed();
        }

        @SuppressWarnings("unchecked")
        void succeed(Object resource) {
            if (!stillWanted()) {
                return;
            }
            if (listener != null) {
                listener.b(resource);
            }
            target.a(resource, null);
        }

        @SuppressWarnings("unchecked")
        void fail(p30 e) {
            if (!stillWanted()) {
                return;
            }
            Log.w(TAG, "Load failed for " + model + ": " + e.getMessage());
            if (listener != null && listener.a(e)) {
                return;
            }
            Drawable error = errorId != 0 ? drawableOf(ctx, errorId) : placeholder;
            target.d(error);
        }

        private Object load() throws Exception {
            if (model instanceof Drawable) {
                return fromDrawable((Drawable) model);
            }
            if (model instanceof Integer) {
                Drawable drawable = drawableOf(ctx, (Integer) model);
                if (drawable == null) {
                    throw new p30("No resource for id " + model);
                }
                return fromDrawable(drawable);
            }
            if (model instanceof Bitmap) {
                return fromBitmap((Bitmap) model);
            }
            if (model instanceof byte[]) {
                return fromData((byte[]) model, null);
            }
            String key = model.toString();
            if (!asGif && useMemoryCache) {
                Bitmap cached = memoryCache.get(key);
                if (cached != null) {
                    return fromBitmap(cached);
                }
            }
            return fromData(fetch(), key);
        }

        private Object fromDrawable(Drawable drawable) throws p30 {
            if (asGif) {
                throw new p30("Not a GIF: " + drawable);
            }
            if (transformation == null) {
                return drawable;
            }
            return fromBitmap(toBitmap(drawable));
        }

        private Object fromBitmap(Bitmap bitmap) throws p30 {
            if (asGif) {
                throw new p30("Not a GIF: bitmap");
            }
            Bitmap shown = bitmap;
            if (transformation != null) {
                shown = transformation.transform(ctx,
                        bitmap, width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight());
            }
            return new BitmapDrawable(ctx.getResources(), shown);
        }

        private Object fromData(byte[] data, String key) throws p30 {
            if (asGif) {
                if (data.length < 4 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F' || data[3] != '8') {
                    throw new p30("Not a GIF: " + model);
                }
                a30 gif = a30.fromBytes(data, disableAnimation);
                if (gif == null) {
                    throw new p30("Failed to decode GIF: " + model);
                }
                return gif;
            }
            Bitmap bitmap = decode(data);
            if (bitmap == null) {
                throw new p30("Failed to decode image: " + model);
            }
            if (useMemoryCache && key != null) {
                memoryCache.put(key, bitmap);
            }
            return fromBitmap(bitmap);
        }

        private Bitmap decode(byte[] data) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            int sample = 1;
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                if (width > 0 && height > 0) {
                    while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
                        sample *= 2;
                    }
                } else {
                    while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_ORIGINAL_SIZE) {
                        sample *= 2;
                    }
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }

        private byte[] fetch() throws Exception {
            if (model instanceof File) {
                return readFile((File) model);
            }
            Uri uri = model instanceof Uri ? (Uri) model : null;
            String text = model.toString();
            if (uri == null) {
                if (text.startsWith("/")) {
                    return readFile(new File(text));
                }
                uri = Uri.parse(text);
            }
            String scheme = uri.getScheme() != null ? uri.getScheme().toLowerCase() : "";
            switch (scheme) {
                case "http":
                case "https":
                    return fetchRemote(uri.toString());
                case "file":
                    return readFile(new File(uri.getPath()));
                case "content":
                case "android.resource":
                    if (onlyCache) {
                        throw new p30("Only from cache, not cached: " + model);
                    }
                    try (InputStream in = ctx.getContentResolver().openInputStream(uri)) {
                        if (in == null) {
                            throw new p30("Cannot open " + uri);
                        }
                        return readAll(in);
                    }
                default:
                    throw new p30("Unsupported model: " + model);
            }
        }

        private byte[] readFile(File file) throws Exception {
            if (onlyCache) {
                throw new p30("Only from cache, not cached: " + model);
            }
            try (InputStream in = new FileInputStream(file)) {
                return readAll(in);
            }
        }

        private byte[] fetchRemote(String url) throws Exception {
            File cached = new File(getDiskCacheDir(), sha256(url));
            if (diskCache && cached.isFile()) {
                try (InputStream in = new FileInputStream(cached)) {
                    return readAll(in);
                }
            }
            if (onlyCache) {
                throw new p30("Only from cache, not cached: " + url);
            }
            Request request = new Request.Builder().url(url).build();
            byte[] data;
            try (Response response = client().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new p30("HTTP " + response.code() + " for " + url);
                }
                data = body.bytes();
            }
            if (diskCache) {
                File dir = getDiskCacheDir();
                dir.mkdirs();
                File temp = new File(dir, cached.getName() + ".tmp");
                try (FileOutputStream out = new FileOutputStream(temp)) {
                    out.write(data);
                }
                if (!temp.renameTo(cached)) {
                    temp.delete();
                }
            }
            return data;
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        copy.setBounds(0, 0, w, h);
        copy.draw(canvas);
        return bitmap;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String sha256(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return String.format("%064x", new BigInteger(1, digest.digest(text.getBytes("UTF-8"))));
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
