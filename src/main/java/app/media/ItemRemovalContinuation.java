/*
 * Applies one of three state changes to WallpaperRepository for a single CatalogEntry, chosen by
 * variant. It can mark the entry as downloading, drop its cached bitmap and select it, or clear
 * the downloading mark if the mark still names this entry. g copies the task through l with the
 * caller's continuation, runs o, and returns the Unit value in every case.
 */
package app.media;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import android.graphics.Bitmap;
import java.util.HashMap;

public final class ItemRemovalContinuation extends d3.i_2 implements l3.e_2 {
    public final int variant;
    public final CatalogEntry entry;

    public ItemRemovalContinuation(CatalogEntry catalogEntry, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.entry = catalogEntry;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ItemRemovalContinuation task = (ItemRemovalContinuation) l((Continuation) obj2, obj);
                kotlin.Unit unit = W2.o_2.a;
                task.o(unit);
                return unit;
            case 1:
                ItemRemovalContinuation task2 = (ItemRemovalContinuation) l((Continuation) obj2, obj);
                kotlin.Unit unit2 = W2.o_2.a;
                task2.o(unit2);
                return unit2;
            default:
                ItemRemovalContinuation task3 = (ItemRemovalContinuation) l((Continuation) obj2, obj);
                kotlin.Unit unit3 = W2.o_2.a;
                task3.o(unit3);
                return unit3;
        }
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        int variant = this.variant;
        CatalogEntry catalogEntry = this.entry;
        switch (variant) {
            case 0:
                return new ItemRemovalContinuation(catalogEntry, continuation, 0);
            case 1:
                return new ItemRemovalContinuation(catalogEntry, continuation, 1);
            default:
                return new ItemRemovalContinuation(catalogEntry, continuation, 2);
        }
    }

    @Override
    public final Object o(Object obj) {
        HashMap hashMap = WallpaperRepository.bitmapCache;
        switch (this.variant) {
            case 0:
                S0.b_2.G(obj);
                WallpaperRepository wallpaperRepository = WallpaperRepository.INSTANCE;
                MutableState downloading = WallpaperRepository.downloadingId;
                // Claims downloadingId for this entry and resets progress to -1, so the value from
                // an earlier download is not left behind.
                downloading.setValue(this.entry.id);
                WallpaperRepository.setDownloadProgress(-1);
                return W2.o_2.a;
            case 1:
                S0.b_2.G(obj);
                CatalogEntry catalogEntry = this.entry;
                // HashMap is not synchronized, so the removal holds the map's monitor. A missing
                // id removes nothing.
                synchronized (hashMap) {
                    Bitmap bitmap = (Bitmap) hashMap.remove(catalogEntry.id);
                }
                WallpaperRepository wallpaperRepository2 = WallpaperRepository.INSTANCE;
                // Selection runs only after the cached bitmap for this id has been removed.
                WallpaperRepository.selectWallpaper(this.entry.id);
                return W2.o_2.a;
            default:
                S0.b_2.G(obj);
                WallpaperRepository wallpaperRepository3 = WallpaperRepository.INSTANCE;
                MutableState downloading2 = WallpaperRepository.downloadingId;
                // Clears the mark only while it still equals this entry's id, so a download of
                // another entry started meanwhile keeps its id and progress. Example: if
                // downloadingId is "b" and this entry is "a", nothing changes.
                if (m3.i_2.a((String) downloading2.getValue(), this.entry.id)) {
                    downloading2.setValue(null);
                    WallpaperRepository.setDownloadProgress(-1);
                }
                return W2.o_2.a;
        }
    }
}
