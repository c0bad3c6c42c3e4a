/*
 * Builds home tiles for launchable activities, chooses each tile's label and art, and caches them
 * in memory and on disk; it also holds shared volatile groups of apps for the home to read.
 * createAppEntry stamps a tile from the package's update time, its custom-icon version, any video
 * file and the home and system flags. A memory entry is reused while its stamp and render version
 * match. Otherwise the disk cache may yield a flat-colour placeholder or a full record, and only
 * then is art rendered, stored in memory and queued for a disk write. loadBanner,
 * loadDrawableForDensity and loadTileArt supply the drawables that rendering starts from.
 */
package app.installer;

import app.loader.AppListLoader;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AppTiles {

    /** Built-in tile art for known system packages. */
    public static final Object tileArtByPackage = X2.y_2.M(
            new W2.h_2("com.xiaomi.mitv.settings", TileArt.Settings),
            new W2.h_2("com.mitv.gallery", TileArt.Photos),
            new W2.h_2("com.xiaomi.mitv.calendar", TileArt.Calendar),
            new W2.h_2("com.xiaomi.tweather", TileArt.Weather),
            new W2.h_2("com.xiaomi.mitv.smartshare", TileArt.Cast),
            new W2.h_2("com.xiaomi.mitv.tvmanager", TileArt.Security),
            new W2.h_2("com.xiaomi.mitv.appstore", TileArt.Store),
            new W2.h_2("com.xiaomi.mitv.mediaexplorer", TileArt.Media),
            new W2.h_2("com.tcl.settings", TileArt.Settings),
            new W2.h_2("com.tcl.tvsmartalbum", TileArt.Photos),
            new W2.h_2("com.tcl.common.weather", TileArt.Weather),
            new W2.h_2("com.tcl.MultiScreenInteraction_TV", TileArt.Cast),
            new W2.h_2("com.tcl.guard", TileArt.Security),
            new W2.h_2("com.tcl.appmarket2", TileArt.Store),
            new W2.h_2("com.tcl.ui_mediaCenter", TileArt.Media),
            new W2.h_2("com.tcl.browser", TileArt.Browser));

    public static volatile AppListLoader pendingLoader;
    public static volatile AppListLoader bannerLoader;

    public static final List defaultComponents = X2.n_2.J(new ComponentName[]{new ComponentName("com.xiaomi.mitv.mediaexplorer", "com.xiaomi.mitv.mediaexplorer.NewScraperMainEntryActivity"), new ComponentName("com.xiaomi.smarthome.tv", "com.xiaomi.smarthome.tv.ui.MainActivity")});

    /**
     * Pairs platform app-category intent categories with the built-in art that suits each kind of
     * app.
     */
    public static final List shortcutComponents = X2.n_2.J(new W2.h_2[]{new W2.h_2("android.intent.category.APP_GALLERY", TileArt.Photos), new W2.h_2("android.intent.category.APP_CALENDAR", TileArt.Calendar), new W2.h_2("android.intent.category.APP_BROWSER", TileArt.Browser), new W2.h_2("android.intent.category.APP_MARKET", TileArt.Store), new W2.h_2("android.intent.category.APPSTORE_LAUNCHER", TileArt.Store)});

    /**
     * Maps a package name to an ArtworkEntry (stamp, render version, label, art). Every access in
     * this class locks the map itself. Nothing here removes entries; a stale entry is overwritten
     * when its package is drawn again.
     */
    public static final HashMap tileCache;

    public static volatile long[] tileTimestamps;

    public static final List systemPackages;

    /**
     * featuredApps through leanbackApps are typed Object, but the getters below cast them to List,
     * so anything stored here must be a List or the getter throws ClassCastException.
     */
    public static volatile Object featuredApps;

    public static volatile Object hiddenApps;

    public static volatile Object recentApps;

    public static volatile Object pushApps;

    public static volatile Map appsByPackage;

    public static volatile Object leanbackApps;

    public static volatile List installedApps;

    public static volatile A.I_2 iconCache;

    /** The home's folders by id, its tiles that are folders, its input tiles and the inputs (LauncherViewModel publishes them). */
    public static volatile Map<String, List<AppEntry>> folders = X2.w_2.h;
    public static volatile List<AppEntry> folderTiles = X2.v_2.h;
    public static volatile List<AppEntry> inputTiles = X2.v_2.h;
    public static volatile List<app.diagnostics.DisplayEntry> sources = X2.v_2.h;

    /** The tile menus' hooks into the home (LauncherViewModel sets them while it lives): rename a folder, pin a source, toggle a pin. */
    public static volatile kotlin.jvm.functions.Function2<String, String, kotlin.Unit> onRenameFolder;
    public static volatile kotlin.jvm.functions.Function2<String, Boolean, kotlin.Unit> onPinSource;
    public static volatile kotlin.jvm.functions.Function1<String, kotlin.Unit> pinPolicy;

    static {
        tileCache = new HashMap<>();
        // Every group starts as the same shared empty list, and appsByPackage as the shared empty
        // map, so the getters return an empty collection, not null, until something else is
        // published.
        X2.v_2 emptyList = X2.v_2.h;
        featuredApps = emptyList;
        hiddenApps = emptyList;
        recentApps = emptyList;
        pushApps = emptyList;
        appsByPackage = X2.w_2.h;
        leanbackApps = emptyList;
        installedApps = emptyList;
        tileTimestamps = new long[3];
        systemPackages = X2.n_2.J(new String[]{"com.skyworth.officehomepage", "com.tianci.movieplatform"});
    }

    public static List getFeaturedApps() {
        return (List) featuredApps;
    }

    public static List getHiddenApps() {
        return (List) hiddenApps;
    }

    public static List getRecentApps() {
        return (List) recentApps;
    }

    public static List getPushApps() {
        return (List) pushApps;
    }

    public static List getLeanbackApps() {
        return (List) leanbackApps;
    }

    public static List getInstalledApps() {
        return installedApps;
    }

    public static l3.e_2 getPendingLoader() {
        return pendingLoader;
    }

    public static l3.e_2 getBannerLoader() {
        return bannerLoader;
    }

    /**
     * Returns the cached art for pkg without checking its stamp or render version, so it can be
     * older than what createAppEntry would draw now. Returns null when nothing is cached.
     */
    public static AppIcon getTileArt(String pkg) {
        HashMap hashMap = tileCache;
        synchronized (hashMap) {
            ArtworkEntry artworkEntry = (ArtworkEntry) hashMap.get(pkg);
            if (artworkEntry == null) {
                return null;
            }
            return artworkEntry.art;
        }
    }

    /**
     * fallbackArt is consulted only for system apps that have no table art and no usable banner.
     * home forces the Home art and raises the stamp. allowPlaceholder lets a cheap disk-cached
     * flat tile stand in for the real art.
     */
    public static final AppEntry createAppEntry(PackageManager packageManager, ActivityInfo activityInfo, boolean leanback, HashMap fallbackArt, boolean home, boolean allowPlaceholder) {
        String packageName = activityInfo.packageName;
        boolean system = (activityInfo.applicationInfo.flags & 1) != 0;
        Object updateResult;
        try {
            updateResult = packageManager.getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (Throwable e) {
            updateResult = S0.b_2.m(e);
        }
        // If the package manager cannot find the package, its update time counts as 0, and the
        // stamp is still formed from the other terms.
        long lastUpdateTime = ((Number) (updateResult instanceof kotlin.Result.Failure ? Long.valueOf(0L) : updateResult)).longValue();
        // Worked tile stamp: update time 1000, custom-icon version 2, no video, and a system app
        // not shown as home gives 1000 + 2 + 0 + 0 + 5 = 1007. The same app as home gives 1000 + 2
        // + 0 + 1 + 5 = 1008.
        long stamp = CustomIcons.INSTANCE.version(packageName) + lastUpdateTime;
        File videoFile;
        // The video counts only when the feature is on for this package, a cache directory is set
        // and the file exists. Its modification time then enters the stamp, so replacing the video
        // forces a redraw.
        if (!VideoItem.isEnabled(packageName) || VideoItem.cacheDir == null || (videoFile = VideoItem.getFile(packageName)) == null || !videoFile.exists()) {
            videoFile = null;
        }
        // Anything that changes how the tile looks changes this stamp.
        long tileStamp = (videoFile != null ? videoFile.lastModified() : 0L) + stamp + (home ? 1L : 0L) + ((system || home) ? 5L : 0L);

        ArtworkEntry artworkEntry;
        // Only the lookup runs under the lock; the validity checks below use the fetched entry
        // after the lock is released.
        synchronized (tileCache) {
            artworkEntry = (ArtworkEntry) tileCache.get(packageName);
        }
        // An entry drawn under another stamp or another render version is dropped, so changing
        // ImageUtils.renderVersion invalidates every cached tile at once.
        if (artworkEntry == null || artworkEntry.stamp != tileStamp || artworkEntry.rank != ImageUtils.renderVersion) {
            artworkEntry = null;
        }
        if (artworkEntry == null && allowPlaceholder) {
            // Fast path: a flat tile in the colour kept in the disk cache.
            String key = TileDiskCache.keyFor(tileStamp);
            W2.h_2 cachedLabel = null;
            if (TileDiskCache.cacheDir != null) {
                File cacheFile = TileDiskCache.getFile(packageName);
                if (cacheFile.exists()) {
                    Object readResult;
                    // A record holds a UTF key, a UTF label and an int colour. try-with-resources
                    // closes the stream on every path, and any read error becomes a failure result
                    // that is treated as no record.
                    try (DataInputStream stream = new DataInputStream(new BufferedInputStream(new FileInputStream(cacheFile), 512))) {
                        if (Objects.equals(stream.readUTF(), key)) {
                            String cachedText = stream.readUTF();
                            long color = T.q_2.b(stream.readInt());
                            readResult = new W2.h_2(cachedText, new T.u_2(color));
                        } else {
                            readResult = null;
                        }
                    } catch (Throwable e) {
                        readResult = S0.b_2.m(e);
                    }
                    cachedLabel = (W2.h_2) (readResult instanceof kotlin.Result.Failure ? null : readResult);
                }
            }
            if (cachedLabel != null) {
                String cachedText = (String) cachedLabel.h;
                long color = ((T.u_2) cachedLabel.i).a;
                // A 16×9 bitmap filled with the cached colour stands in for the real art.
                Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(T.q_2.r(T.u_2.c(1.0F, color)));
                T.h_2 image = new T.h_2(bitmap);
                AppIcon placeholder = new AppIcon(image, null, S.c_2.e, color, image, true);
                // The placeholder is returned without being put in tileCache, so a later call that
                // disallows placeholders still loads or renders the full art.
                return new AppEntry(packageName, cachedText, new ComponentName(packageName, activityInfo.name), leanback, !system, placeholder, null, null, null, null, null, null, null, 8128);
            }
        }
        // Reached when no valid memory entry exists and no placeholder was returned. A disk hit is
        // stored in memory tagged with the current render version.
        if (artworkEntry == null) {
            Object cachedResult;
            try {
                cachedResult = TileDiskCache.read(packageName, TileDiskCache.keyFor(tileStamp));
            } catch (Throwable e) {
                cachedResult = S0.b_2.m(e);
            }
            W2.h_2 cached = (W2.h_2) (cachedResult instanceof kotlin.Result.Failure ? null : cachedResult);
            if (cached != null) {
                int rank = ImageUtils.renderVersion;
                artworkEntry = new ArtworkEntry(tileStamp, rank, (String) cached.h, (AppIcon) cached.i);
                HashMap map2 = tileCache;
                synchronized (map2) {
                    map2.put(packageName, artworkEntry);
                }
            }
        }

        String label;
        AppIcon art;
        if (artworkEntry != null) {
            label = artworkEntry.label;
            art = artworkEntry.art;
        } else {
            Object labelResult;
            try {
                labelResult = u3.e_2.z0(activityInfo.loadLabel(packageManager).toString()).toString();
            } catch (Throwable e) {
                labelResult = S0.b_2.m(e);
            }
            CharSequence loadedLabel = (CharSequence) (labelResult instanceof kotlin.Result.Failure ? "" : labelResult);
            // A label that fails to load or comes back empty falls back to the package name.
            label = (String) (loadedLabel.length() == 0 ? packageName : loadedLabel);
            Drawable banner = loadBanner(packageManager, activityInfo, leanback);
            // Home tiles always use the Home art. System apps look up the package table, and other
            // apps get no built-in art.
            TileArt builtInArt = home ? TileArt.Home : system ? (TileArt) ((Map) tileArtByPackage).get(packageName) : null;
            if (builtInArt == null && system && banner == null) {
                builtInArt = (TileArt) fallbackArt.get(packageName);
            }
            Bitmap customBitmap = CustomIcons.INSTANCE.bitmap(packageName);
            Bitmap trailer;
            // A video frame is decoded only when neither custom nor built-in art will be used.
            if (customBitmap == null && builtInArt == null) {
                File trailerFile;
                if (!VideoItem.isEnabled(packageName) || VideoItem.cacheDir == null || (trailerFile = VideoItem.getFile(packageName)) == null || !trailerFile.exists()) {
                    trailerFile = null;
                }
                trailer = trailerFile != null ? BitmapFactory.decodeFile(trailerFile.getPath()) : null;
            } else {
                trailer = null;
            }
            TileOverride override = (TileOverride) ((Map) TileOverrides.byPackage).get(packageName);

            Object tileResult;
            // Art priority: a custom bitmap, then built-in art, then the video frame, then
            // loadTileArt with the banner and any override.
            try {
                if (customBitmap != null) {
                    tileResult = ImageUtils.fromDrawable(new BitmapDrawable(Resources.getSystem(), customBitmap));
                } else if (builtInArt != null) {
                    tileResult = ImageUtils.fromArt(builtInArt);
                } else if (trailer != null) {
                    tileResult = ImageUtils.fromDrawable(new BitmapDrawable(Resources.getSystem(), trailer));
                } else {
                    tileResult = loadTileArt(packageManager, activityInfo, banner, override);
                }
            } catch (Throwable e) {
                tileResult = S0.b_2.m(e);
            }
            // If drawing fails, the activity's icon is tried; if that also fails, the platform's
            // default activity icon is used. Each failure is logged with its cause.
            Throwable tileError = W2.k_2.a(tileResult);
            if (tileError != null) {
                try {
                    Log.w("AerialTiles", "could not draw the tile of " + packageName + "; using its icon", tileError);
                    tileResult = ImageUtils.INSTANCE.fromIcon(activityInfo.loadIcon(packageManager), null);
                } catch (Throwable e) {
                    tileResult = S0.b_2.m(e);
                }
            }
            Throwable iconError = W2.k_2.a(tileResult);
            if (iconError != null) {
                try {
                    Log.w("AerialTiles", "could not draw the icon of " + packageName + " either; using the default one", iconError);
                    tileResult = ImageUtils.INSTANCE.fromIcon(packageManager.getDefaultActivityIcon(), null);
                } catch (Throwable e) {
                    tileResult = S0.b_2.m(e);
                }
            }
            S0.b_2.G(tileResult);
            art = (AppIcon) tileResult;

            // The new entry carries the same stamp and render version the checks above test, so
            // the next call for this package reuses it.
            HashMap map3 = tileCache;
            synchronized (map3) {
                int rank = ImageUtils.renderVersion;
                map3.put(packageName, new ArtworkEntry(tileStamp, rank, label, art));
            }

            // Best effort: write the tile to the disk cache in the background.
            try {
                String key = TileDiskCache.keyFor(tileStamp);
                if (TileDiskCache.cacheDir != null) {
                    w3.B_2.q(TileDiskCache.scope, null, new TileCacheWriter(packageName, key, label, art, null, 0), 3);
                }
            } catch (Throwable e) {
                S0.b_2.m(e);
            }
        }
        // Mask 8128 nulls every optional field, so an app tile has no source, folder, shortcut,
        // push data, quick slot or quick badge.
        return new AppEntry(packageName, label, new ComponentName(packageName, activityInfo.name), leanback, !system, art, null, null, null, null, null, null, null, 8128);
    }

    /**
     * Returns null for activities that are not leanback. A leanback banner is tried at 640 dpi
     * first and then through loadBanner. It is kept only if its width is at least four thirds of
     * its height in integer arithmetic: 320×180 passes because 320 ≥ 240, while 200×200 fails
     * because 200 < 266.
     */
    public static Drawable loadBanner(PackageManager packageManager, ActivityInfo activityInfo, boolean leanback) {
        Drawable banner;
        if (!leanback) {
            banner = null;
        } else {
            Drawable densityBanner = loadDrawableForDensity(packageManager, activityInfo, activityInfo.getBannerResource());
            if (densityBanner == null) {
                Object bannerResult;
                try {
                    bannerResult = activityInfo.loadBanner(packageManager);
                } catch (Throwable e) {
                    bannerResult = S0.b_2.m(e);
                }
                densityBanner = (Drawable) (bannerResult instanceof kotlin.Result.Failure ? null : bannerResult);
            }
            banner = densityBanner;
        }
        // Only banners at least 4:3 wide are used as tiles.
        return (banner == null || banner.getIntrinsicWidth() < (banner.getIntrinsicHeight() * 4) / 3) ? null : banner;
    }

    /**
     * resId 0 means the activity declares no such resource, so null is returned at once. A failure
     * loading the app's resources or the drawable also yields null, which lets callers fall back.
     */
    public static Drawable loadDrawableForDensity(PackageManager packageManager, ActivityInfo activityInfo, int resId) {
        if (resId == 0) {
            return null;
        }
        Object drawableResult;
        try {
            drawableResult = packageManager.getResourcesForApplication(activityInfo.applicationInfo).getDrawableForDensity(resId, 640, null);
        } catch (Throwable th) {
            drawableResult = S0.b_2.m(th);
        }
        return (Drawable) (drawableResult instanceof kotlin.Result.Failure ? null : drawableResult);
    }

    /**
     * An override icon wins outright, with a missing width or height passed as 0. When there is no
     * banner, or the override asks for adaptive art only, the icon is used, at 640 dpi if possible
     * and otherwise through loadIcon. In every other case the banner becomes the tile.
     */
    public static AppIcon loadTileArt(PackageManager packageManager, ActivityInfo activityInfo, Drawable drawable, TileOverride override) {
        if ((override == null ? null : override.overrideIcon) != null) {
            Integer width = override.width;
            int widthValue = width == null ? 0 : width.intValue();
            Integer height = override.height;
            return ImageUtils.fromOverride(widthValue, height == null ? 0 : height.intValue(), override.overrideIcon);
        }
        if (drawable == null || (override != null && override.adaptiveOnly)) {
            Drawable icon = loadDrawableForDensity(packageManager, activityInfo, activityInfo.getIconResource());
            if (icon == null) {
                icon = activityInfo.loadIcon(packageManager);
            }
            return ImageUtils.INSTANCE.fromIcon(icon, override);
        }
        return ImageUtils.fromDrawable(drawable);
    }
}
