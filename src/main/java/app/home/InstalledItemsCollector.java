/*
 * Holds two callbacks on a LauncherViewModel, chosen by stage. Stage 0 turns a set of installed
 * package names into the ordered set of items for the home row. It walks the layout store's order,
 * skips hidden keys and expands folders into their apps. Any other stage treats its argument as a
 * search query: it switches the overlay to the home page state, then passes the query on.
 */
package app.home;

import app.installer.FolderEntry;
import app.installer.InstallerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import m3.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class InstalledItemsCollector implements l3.c_2.ByInvoke {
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
                    InstallerState layoutStore = this.viewModel.layoutStore;
                    layoutStore.getClass();
                    Intrinsics.checkNotNullParameter(installed, "installed");
                    // A LinkedHashSet keeps the layout order and drops an app that appears twice,
                    // for example in two folders.
                    java.util.LinkedHashSet<Object> entries = new java.util.LinkedHashSet<>();
                    Iterator iterator = ((List) layoutStore.order).iterator();
                    int count = 0;
                    // At most 13 visible home slots are collected.
                    while (iterator.hasNext()) {
                        String str = (String) iterator.next();
                        // The limit is checked before a key is handled, so the loop stops at the
                        // 14th key that would count. A folder uses one slot no matter how many
                        // apps it adds.
                        if (count >= 13) {
                            break;
                        }
                        if (!((Set) layoutStore.hidden).contains(str)) {
                            FolderEntry folderEntry = layoutStore.folderForKey(str);
                            if (folderEntry != null) {
                                Iterable items = folderEntry.getApps();
                                ArrayList visibleItems = new ArrayList<>();
                                for (Object item : items) {
                                    String packageName = (String) item;
                                    // A folder app is kept only when it is installed and not
                                    // hidden itself.
                                    if (!((Set) layoutStore.hidden).contains(packageName) && installed.contains(packageName)) {
                                        visibleItems.add(item);
                                    }
                                }
                                // A folder with no usable app takes no slot.
                                if (visibleItems.isEmpty()) {
                                    continue;
                                }
                                // A folder contributes at most its first 9 visible apps.
                                entries.addAll(kotlin.collections.CollectionsKt.take(visibleItems, 9));
                            } else if (installed.contains(str)) {
                                entries.add(str);
                            } else if (!u3.l_2.a0(str, "input:")) {
                                continue;
                            }
                            count++;
                        }
                    }
                    // An empty result comes back as the shared empty set rather than the new
                    // LinkedHashSet.
                    return entries.isEmpty() ? java.util.Collections.emptySet() : entries;
                }
            default:
                {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "it");
                    LauncherViewModel launcherViewModel = this.viewModel;
                    launcherViewModel.getClass();
                    HomePageState homePageState = HomePageState.INSTANCE;
                    // The overlay is switched to the home page before the query is set.
                    launcherViewModel.overlayState.setValue(homePageState);
                    launcherViewModel.setSearchQuery(str);
                    return Unit.INSTANCE;
                }
        }
    }
}
