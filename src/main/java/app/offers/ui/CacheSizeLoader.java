/*
 * Runs one of eight background jobs chosen by page, as a coroutine body for a given Context:
 * status reads (pages 0 to 2), a call to S.f_2.v (page 3), the wallpaper list (page 4), two
 * storage totals in bytes (pages 5 and 6), and, for any other page, starting the remote server and
 * returning its URL. g is the entry point. It builds a fresh instance through l for the given
 * continuation and returns that copy's o, which switches on page and does the work. An instance
 * holds only page and context, so each run depends on those two values alone.
 */
package app.offers.ui;

import app.aerial2.AerialPanel;
import app.media.CatalogEntry;
import app.media.NetworkInfo;
import app.media.WallpaperRepository;
import app.media.WallpaperStore;
import app.media.WallpaperSync;
import app.remote.RemoteServer;
import app.system.StatusReader;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class CacheSizeLoader extends d3.i_2 implements l3.e_2 {
    /**
     * Selects the job in o. The values 0 to 6 name specific jobs, and l turns every other value
     * into 7, which o handles in its default branch.
     */
    public final int page;
    public final Context context;

    public CacheSizeLoader(final Context app, final kotlin.coroutines.Continuation continuation, final int n) {
        super(2, continuation);
        this.page = n;
        this.context = app;
    }

    /**
     * Every case does the same thing: it casts o2 to the continuation, creates a copy through l
     * and returns that copy's o called with the Unit value W2.o_2.a. The branch taken never
     * changes the outcome, and l ignores the scope cast from o.
     */
    @Override
    public final Object g(final Object o, final Object o2) {
        final int page = this.page;
        final kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
        final Object create;
        switch(page) {
            default:
                create = this.l((kotlin.coroutines.Continuation)o2, scope);
                return ((CacheSizeLoader)create).o(W2.o_2.a);
            case 2:
                create = this.l((kotlin.coroutines.Continuation)o2, scope);
                return ((CacheSizeLoader)create).o(W2.o_2.a);
            case 1:
                create = this.l((kotlin.coroutines.Continuation)o2, scope);
                return ((CacheSizeLoader)create).o(W2.o_2.a);
            case 3:
                create = this.l((kotlin.coroutines.Continuation)o2, scope);
                return ((CacheSizeLoader)create).o(W2.o_2.a);
            case 5:
                create = this.l((kotlin.coroutines.Continuation)o2, scope);
                return ((CacheSizeLoader)create).o(W2.o_2.a);
            case 4:
                create = this.l((kotlin.coroutines.Continuation)o2, scope);
                return ((CacheSizeLoader)create).o(W2.o_2.a);
            case 6:
                create = this.l((kotlin.coroutines.Continuation)o2, scope);
                return ((CacheSizeLoader)create).o(W2.o_2.a);
            case 0:
                create = this.l((kotlin.coroutines.Continuation)o2, scope);
                return ((CacheSizeLoader)create).o(W2.o_2.a);
        }
    }

    /**
     * Copies this loader onto the new continuation with the same context and page. Pages outside 0
     * to 6 become 7, so the copy's o still reaches its default branch.
     */
    @Override
    public final kotlin.coroutines.Continuation l(final kotlin.coroutines.Continuation continuation, final Object o) {
        switch(page) {
            case 0:
                return new CacheSizeLoader(this.context, continuation, 0);
            case 1:
                return new CacheSizeLoader(this.context, continuation, 1);
            case 2:
                return new CacheSizeLoader(this.context, continuation, 2);
            case 3:
                return new CacheSizeLoader(this.context, continuation, 3);
            case 4:
                return new CacheSizeLoader(this.context, continuation, 4);
            case 5:
                return new CacheSizeLoader(this.context, continuation, 5);
            case 6:
                return new CacheSizeLoader(this.context, continuation, 6);
            default:
                return new CacheSizeLoader(this.context, continuation, 7);
        }
    }

    /**
     * Each branch first passes the incoming value to S0.b_2.G, then does its job synchronously and
     * returns the result directly, boxing long results as Long.
     */
    @Override
    public final Object o(final Object o) {
        final int page = this.page;

        switch(page) {
            case 0:
                S0.b_2.G(o);
                return StatusReader.read(this.context);
            case 1:
                S0.b_2.G(o);
                return StatusReader.readAll(this.context);
            case 2:
                S0.b_2.G(o);
                return StatusReader.read(this.context);
            case 3:
                S0.b_2.G(o);
                return S.f_2.v(this.context);
            case 4:
            {
                S0.b_2.G(o);

                // Starts from the stored list run through S.f_2.Y. A list is built from the
                // repository only when this one comes out empty.
                List entries = S.f_2.Y(WallpaperStore.shared.load(this.context));
                if (((ArrayList) entries).isEmpty()) {
                    WallpaperRepository.INSTANCE.getClass();
                    final CatalogEntry current = WallpaperRepository.current();

                    final ArrayList all = WallpaperRepository.entries();
                    final ArrayList others = new ArrayList<>();
                    // Keeps each repository entry for which m3.i_2.a returns false when given that
                    // entry's id and the current entry's id, which is null when there is no
                    // current entry.
                    for (int i = 0; i < all.size(); i++) {
                        Object item = all.get(i);
                        boolean b = !m3.i_2.a(((CatalogEntry) item).id, current != null ? current.id : null);
                        if (b) {
                            others.add(item);
                        }
                    }

                    entries = S.f_2.Y(others);
                    // With a current entry, X2.o_2.v0 combines S.f_2.J(current) with the filtered
                    // list. Without one, an empty filtered list is replaced by X2.v_2.h and a
                    // non-empty one is returned as is.
                    if (current != null) {
                        entries = X2.o_2.v0(S.f_2.J(current), entries);
                    }
                    else if (((ArrayList) entries).isEmpty()) {
                        entries = X2.v_2.h;
                    }
                }

                return entries;
            }
            case 5:
            {
                S0.b_2.G(o);
                final Context app = this.context;
                final Handler handler = RemoteServer.mainHandler;
                long arg0 = AerialPanel.measureUsage(app);
                return new Long(arg0);
            }
            case 6:
            {
                S0.b_2.G(o);
                final Context app = this.context;
                final Handler handler = RemoteServer.mainHandler;
                final WallpaperRepository repository = WallpaperRepository.INSTANCE;
                // Adds up the bytes of the catalog, several directories under filesDir, both cache
                // directories and the tracked files. Catalog files tied to the current id are not
                // counted.
                final File catalogDir = WallpaperRepository.catalogDir();
                long catalogSize;
                // A catalog path that isn't a directory counts as 0 bytes, and the scan is
                // skipped.
                if (!catalogDir.isDirectory()) {
                    catalogSize = 0L;
                } else {
                    String currentId = WallpaperRepository.currentId();
                    // An id that isValidId rejects is dropped, so currentName stays null and no
                    // file is left out below.
                    if (!WallpaperRepository.isValidId(currentId)) {
                        currentId = null;
                    }
                    final String currentName;
                    if (currentId != null) {
                        currentName = u3.e_2.p0("catalog:", currentId);
                    } else {
                        currentName = null;
                    }
                    final m3.q_2 total = new m3.q_2();
                    final File[] catalogFiles = catalogDir.listFiles();
                    if (catalogFiles != null) {
                        // Each top-level name is tested against index.json and thumbs through
                        // m3.i_2.a. A thumbs directory contributes its files, other plain files
                        // are added directly, and other subdirectories add nothing. In both cases
                        // a file whose i3.l_2.N name equals currentName is skipped.
                        for (File file : catalogFiles) {
                            if (!m3.i_2.a(file.getName(), "index.json")) {
                                if (m3.i_2.a(file.getName(), "thumbs") && file.isDirectory()) {
                                    final File[] thumbs = file.listFiles();
                                    if (thumbs != null) {
                                        for (File thumb : thumbs) {
                                            final String baseName = i3.l_2.N(thumb);
                                            if (currentName == null || !baseName.equals(currentName)) {
                                                WallpaperRepository.addSize(total, thumb);
                                            }
                                        }
                                    }
                                } else if (file.isFile()) {
                                    final String baseName = i3.l_2.N(file);
                                    if (currentName == null || !baseName.equals(currentName)) {
                                        WallpaperRepository.addSize(total, file);
                                    }
                                }
                            }
                        }
                    }
                    catalogSize = total.h;
                }
                // Each line adds one more directory to the running total. For example, catalog
                // 1000, clip-glass 200, daily 300, backdrop 0 and apks 500 give 2000 before the
                // external apks directory is added.
                final long withGlass = AerialPanel.directorySize(new File(app.getFilesDir(), "clip-glass")) + catalogSize;
                final long withDaily = AerialPanel.directorySize(new File(app.getFilesDir(), "daily")) + withGlass;
                final long withBackdrop = AerialPanel.directorySize(new File(app.getFilesDir(), "backdrop")) + withDaily;
                long withApks = AerialPanel.directorySize(new File(app.getFilesDir(), "apks")) + withBackdrop;
                // getExternalFilesDir returns null when external storage isn't available, so the
                // external apks size is added only when a directory comes back.
                final File externalFilesDir = app.getExternalFilesDir("apks");
                if (externalFilesDir != null) {
                    withApks += AerialPanel.directorySize(externalFilesDir);
                }
                final File filesDir = app.getFilesDir();
                File[] files;
                long thumbSize;
                // Lowercasing with Locale.US keeps the name test the same on every device locale.
                // A top-level entry that passes the u3.e_2.e0 test for thumb or thumbnail adds its
                // directorySize unless its parent's name passes m3.i_2.a against catalog.
                if (filesDir != null && filesDir.isDirectory() && (files = filesDir.listFiles()) != null) {
                    thumbSize = 0L;
                    for (File file : files) {
                        final String name = file.getName();
                        final String lowerName = name.toLowerCase(Locale.US);
                        if (u3.e_2.e0(lowerName, "thumb", false) || u3.e_2.e0(lowerName, "thumbnail", false)) {
                            final File parentFile = file.getParentFile();
                            if (!m3.i_2.a(parentFile != null ? parentFile.getName() : null, "catalog")) {
                                thumbSize += AerialPanel.directorySize(file);
                            }
                        }
                    }
                } else {
                    thumbSize = 0L;
                }
                final long withThumbs = withApks + thumbSize;
                // The cache directories are measured with cacheDirectorySize instead of
                // directorySize. The external cache is skipped when getExternalCacheDir returns
                // null.
                long withCache = AerialPanel.cacheDirectorySize(app.getCacheDir()) + withThumbs;
                final File externalCacheDir = app.getExternalCacheDir();
                if (externalCacheDir != null) {
                    withCache += AerialPanel.cacheDirectorySize(externalCacheDir);
                }
                final Iterator iterator = AerialPanel.trackedFiles().iterator();
                long trackedSize = 0L;
                while (iterator.hasNext()) {
                    // File.length returns 0 for a missing file. Any negative length is also
                    // clamped to 0, so it can't lower the total.
                    long length = ((File) iterator.next()).length();
                    if (length < 0L) {
                        length = 0L;
                    }
                    trackedSize += length;
                }
                return new Long(withCache + trackedSize);
            }
            default:
            {
                S0.b_2.G(o);
                final Context app = this.context;
                // The server is started and WallpaperSync refreshed before the address is read, so
                // the returned URL points at a server that has already been started.
                RemoteServer.get(app).start();
                WallpaperSync.shared.refresh(app);

                String ip = NetworkInfo.wifiAddress(app);

                // Without a usable network address, fall back to the server's own one
                if (ip == null || ip.isEmpty()) {
                    ip = RemoteServer.fallbackAddress();
                    // A loopback fallback can't be reached from another device, so no URL is built
                    // and the caller gets null.
                    if ("127.0.0.1".equals(ip)) {
                        return null;
                    }
                }

                final StringBuilder builder = new StringBuilder("http://").append(ip).append(":");
                final RemoteServer server = RemoteServer.instance;
                return builder.append(server != null ? server.port : 8899).append("/").toString();
            }
        }
    }
}
