/*
 * Handles a click on one list entry, branching on whether a package is being moved. With no move,
 * an app is opened through onOpen with the click bounds, and a folder sets the view model's
 * overlay instead. During a move, clicking a different entry shifts the selection by the distance
 * between the moving package and this entry, then passes the moving package's focus requester to
 * R.t_2.b. Clicking the moving package itself calls setSearchQuery(null).
 */
package app.wallpaper2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.home.Folder;
import app.home.HomeDestination;
import app.home.LauncherViewModel;
import app.home.Wallpaper;
import app.installer.AppEntry;
import app.installer.FolderEntry;

public final class NavItemClickHandler implements l3.c_2 {
    public final String movingPackageName;
    public final AppEntry entry;
    public final l3.e_2 onOpen;
    public final int index;
    public final LauncherViewModel viewModel;
    public final List entries;
    public final A.l0_2 lastFocusedPackage;
    public final A.l0_2 lastFocusedIndex;
    public final HashMap focusRequesters;

    public NavItemClickHandler(String movingPackageName, AppEntry entry, l3.e_2 onOpen, int index, LauncherViewModel viewModel, List entries, A.l0_2 lastFocusedPackage, A.l0_2 lastFocusedIndex, HashMap focusRequesters) {
        this.movingPackageName = movingPackageName;
        this.entry = entry;
        this.onOpen = onOpen;
        this.index = index;
        this.viewModel = viewModel;
        this.entries = entries;
        this.lastFocusedPackage = lastFocusedPackage;
        this.lastFocusedIndex = lastFocusedIndex;
        this.focusRequesters = focusRequesters;
    }

    @Override
    public final Object a(Object bounds) {
        S.c_2 anchorInfo = (S.c_2) bounds;
        AppEntry appEntry = this.entry;
        String str = appEntry.packageName;
        String str2 = this.movingPackageName;
        if (str2 == null) {
            FolderEntry folder = appEntry.folder;
            if (folder == null) {
                this.onOpen.g(appEntry, anchorInfo);
            } else {
                String id = folder.getId();
                m3.i_2.e(id, "id");
                HomeDestination screen;
                // The folder id "personalize" opens the Wallpaper screen. Any other id opens
                // the Folder. Both record the focused package and index before the overlay is
                // set.
                if (id.equals("personalize")) {
                    this.lastFocusedPackage.setValue(str);
                    this.lastFocusedIndex.setValue(this.index);
                    screen = new Wallpaper(false);
                } else {
                    this.lastFocusedPackage.setValue(str);
                    this.lastFocusedIndex.setValue(this.index);
                    screen = new Folder(id);
                }
                this.viewModel.overlayState.setValue(screen);
            }
        } else if (!str2.equals(str)) {
            // Linear search for the moving package's position in entries, giving -1 when it is
            // absent.
            Iterator it = this.entries.iterator();
            int position = 0;
            while (true) {
                if (!it.hasNext()) {
                    position = -1;
                    break;
                }
                if (m3.i_2.a(((AppEntry) it.next()).packageName, str2)) {
                    break;
                }
                position++;
            }
            // Example: the moving package at position 2 and this entry at index 5 give
            // moveSelection(3); an absent package gives index + 1.
            this.viewModel.moveSelection(this.index - position);
            try {
                // A throwable from the focus call goes to S0.b_2.m, so the click still returns
                // normally.
                R.t_2.b(AppShelfKt.focusRequesterFor(str2, this.focusRequesters));
            } catch (Throwable th) {
                S0.b_2.m(th);
            }
        } else {
            this.viewModel.setSearchQuery(null);
        }
        return W2.o_2.a;
    }
}
