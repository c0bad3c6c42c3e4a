/*
 * Raw Comparator whose mode picks the value handed to S.f_2.n: 0 the second element of kotlin.Pair
 * values, 1 ScreensaverVideo ids, 2 File modification times, and other modes ItemInfo names.
 * Elements of any other type throw ClassCastException.
 */
package app.media;

import java.io.File;
import java.util.Comparator;

public final class EntryComparator implements Comparator {
    public final int mode;

    public EntryComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return S.f_2.n((String) ((kotlin.Pair) obj).getSecond(), (String) ((kotlin.Pair) obj2).getSecond());
            case 1:
                return S.f_2.n(((ScreensaverVideo) obj).videoId, ((ScreensaverVideo) obj2).videoId);
            case 2:
                // Newest file first.
                return S.f_2.n(Long.valueOf(((File) obj2).lastModified()), Long.valueOf(((File) obj).lastModified()));
            default:
                return S.f_2.n(((ItemInfo) obj).name, ((ItemInfo) obj2).name);
        }
    }
}
