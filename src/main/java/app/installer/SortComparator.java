package app.installer;

import android.content.pm.ActivityInfo;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import shared.IconButton;

/**
 * Mode 0 compares ActivityInfo, mode 1 compares AppEntry by package name, and any other mode
 * compares File by name. Both arguments must be of that type.
 */
public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.mode) {
            case 0:
                // Listed system packages first, in list order; all others after them.
                ActivityInfo activityInfo = (ActivityInfo) a;
                List list = AppTiles.systemPackages;
                int index = list.indexOf(activityInfo.packageName);
                // Unlisted packages rank as Integer.MAX_VALUE, so they compare equal to each other
                // and keep their input order under a stable sort.
                if (index == -1) {
                    index = Integer.MAX_VALUE;
                }
                Integer rank = Integer.valueOf(index);
                int otherIndex = list.indexOf(((ActivityInfo) b).packageName);
                return IconButton.compareValues(rank, Integer.valueOf(otherIndex != -1 ? otherIndex : Integer.MAX_VALUE));
            case 1:
                return IconButton.compareValues(((AppEntry) a).packageName, ((AppEntry) b).packageName);
            default:
                return IconButton.compareValues(((File) a).getName(), ((File) b).getName());
        }
    }
}
