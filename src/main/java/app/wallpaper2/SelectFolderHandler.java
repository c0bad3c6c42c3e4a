/*
 * On a click while no package is being moved, records this entry's package and index as last
 * focused. It then sets the view model's overlay to an AppMenu for the package, anchored at the
 * click bounds. While a package is being moved the click changes nothing.
 */
package app.wallpaper2;

import app.home.AppMenu;
import app.home.LauncherViewModel;
import app.installer.AppEntry;

public final class SelectFolderHandler implements l3.c_2 {
    public final String movingPackageName;
    public final AppEntry entry;
    public final int index;
    public final LauncherViewModel viewModel;
    public final A.l0_2 lastFocusedPackage;
    public final A.l0_2 lastFocusedIndex;

    public SelectFolderHandler(String movingPackageName, AppEntry entry, int index, LauncherViewModel viewModel, A.l0_2 lastFocusedPackage, A.l0_2 lastFocusedIndex) {
        this.movingPackageName = movingPackageName;
        this.entry = entry;
        this.index = index;
        this.viewModel = viewModel;
        this.lastFocusedPackage = lastFocusedPackage;
        this.lastFocusedIndex = lastFocusedIndex;
    }

    @Override
    public final Object a(Object obj) {
        String str = this.entry.packageName;
        S.c_2 anchorInfo = (S.c_2) obj;
        if (this.movingPackageName == null) {
            this.lastFocusedPackage.setValue(str);
            Integer boxedIndex = this.index;
            this.lastFocusedIndex.setValue(boxedIndex);
            // A null anchor falls back to S.c_2.e.
            AppMenu menu = new AppMenu(str, anchorInfo == null ? S.c_2.e : anchorInfo, null, 12);
            this.viewModel.overlayState.setValue(menu);
        }
        return W2.o_2.a;
    }
}
