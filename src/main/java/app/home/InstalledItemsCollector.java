package app.home;

import app.installer.FolderEntry;
import app.installer.LayoutStore;

import W2.Unit;
import l3.Function1;
import m3.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Stage 0 builds the home entry list from the layout order. Any other stage shows the home page
 * and applies the given string as the search query.
 */
public final class InstalledItemsCollector implements Function1 {
    public final int stage;
    public final LauncherViewModel viewModel;

    public InstalledItemsCollector(LauncherViewModel viewModel, int stage) {
        this.stage = stage;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.stage) {
            case 0:
                {
                    Set installed = (Set) obj;
                    LayoutStore layoutStore = this.viewModel.layoutStore;
                    layoutStore.getClass();
                    Intrinsics.checkNotNullParameter(installed, "installed");
                    Y2.g_2 entries = new Y2.g_2();
                    Iterator iterator = ((List) layoutStore.order).iterator();
                    // count is per slot, not per package. A folder takes one slot however many
                    // packages it adds. A non-installed entry that passes the "input:" check also
                    // takes a slot but adds nothing to entries.
                    int count = 0;
                    // At most 13 visible home slots are collected.
                    while (iterator.hasNext()) {
                        String str = (String) iterator.next();
                        // The limit is checked before the hidden filter, so hidden entries never
                        // use a slot. Once 13 slots are filled, the next entry stops the loop.
                        if (count >= 13) {
                            break;
                        }
                        if (!((Set) layoutStore.hidden).contains(str)) {
                            FolderEntry folderEntry = layoutStore.folderFor(str);
                            if (folderEntry != null) {
                                Iterable items = folderEntry.items;
                                ArrayList visibleItems = new ArrayList<>();
                                for (Object item : items) {
                                    String packageName = (String) item;
                                    // A folder item must be both unhidden and installed. A folder
                                    // left with no such items is skipped and takes no slot.
                                    if (!((Set) layoutStore.hidden).contains(packageName) && installed.contains(packageName)) {
                                        visibleItems.add(item);
                                    }
                                }
                                if (visibleItems.isEmpty()) {
                                    continue;
                                }
                                entries.addAll(X2.o_2.A0(9, visibleItems));
                            } else if (installed.contains(str)) {
                                entries.add(str);
                            } else if (!u3.l_2.a0(str, "input:")) {
                                continue;
                            }
                            count++;
                        }
                    }
                    Y2.e_2 backing = entries.h;
                    backing.b();
                    return backing.p <= 0 ? Y2.g_2.i : entries;
                }
            default:
                {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "it");
                    LauncherViewModel launcherViewModel = this.viewModel;
                    launcherViewModel.getClass();
                    HomePageState homePageState = HomePageState.INSTANCE;
                    // The overlay switches to the home page before the query is set.
                    launcherViewModel.overlayState.setValue(homePageState);
                    launcherViewModel.setSearchQuery(str);
                    return Unit.INSTANCE;
                }
        }
    }
}
