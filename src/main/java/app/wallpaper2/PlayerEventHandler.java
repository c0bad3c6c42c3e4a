/*
 * Groups eight menu actions on one LauncherViewModel, chosen by kind: hiding an item, clearing a
 * quick slot, opening a quick pick, unpinning an entry's source, starting a coroutine for a key,
 * toggling the boot target, inserting into the layout, and dissolving a folder. Every branch casts
 * its argument and calls AppShelfKt.updateSelection with the shared appMenu and true. Kinds 0 to 5
 * make that call before the model work; kind 6 and the default make it after. Every branch returns
 * the same Unit value.
 */
package app.wallpaper2;

import app.aerial.settings.AerialSettings;
import app.diagnostics.DisplayEntry;
import app.home.AppMenu;
import app.home.Folder;
import app.home.LauncherViewModel;
import app.home.StringLoadCoroutine;
import app.installer.AppEntry;
import app.installer.QuickLaunch;
import app.installer.QuickSlot;

import java.util.HashMap;

public final class PlayerEventHandler implements l3.c_2 {
    public final int kind;
    public final LauncherViewModel launcherViewModel;
    public final AppMenu appMenu;

    public PlayerEventHandler(LauncherViewModel launcherViewModel, AppMenu appMenu, int kind) {
        this.kind = kind;
        this.launcherViewModel = launcherViewModel;
        this.appMenu = appMenu;
    }

    @Override
    public final Object a(Object obj) {
        int kind = this.kind;
        // label stays null unless kind 1 finds a slot that has a label; while it is null, no toast
        // is shown.
        String label = null;
        kotlin.Unit unit = W2.o_2.a;
        AppMenu appMenu = this.appMenu;
        LauncherViewModel launcherViewModel = this.launcherViewModel;
        switch (kind) {
            case 0:
                String str = (String) obj;
                m3.i_2.e(str, "key");
                AppShelfKt.updateSelection(launcherViewModel, appMenu, true);
                launcherViewModel.hideItem(str);
                return unit;
            case 1:
                int intValue = ((Integer) obj).intValue();
                AppShelfKt.updateSelection(launcherViewModel, appMenu, true);
                HashMap cache = QuickLaunch.quickItems;
                // The slot is read from the rebuilt list before setQuickSlot writes an empty
                // string to that index, so the label that gets announced belongs to the slot being
                // cleared.
                QuickSlot quickSlot = (QuickSlot) X2.o_2.o0(intValue, QuickLaunch.buildQuickSlots(launcherViewModel.getAppContext()));
                if (quickSlot != null) {
                    label = quickSlot.label;
                }
                QuickLaunch.setQuickSlot(launcherViewModel.getAppContext(), intValue, "");
                launcherViewModel.rebuildLayout();
                if (label != null) {
                    // The slot's label is formatted into a string resource and shown as a toast
                    // after the layout has been rebuilt.
                    String string = launcherViewModel.getAppContext().getString(2131493055, label);
                    m3.i_2.d(string, "getString(...)");
                    launcherViewModel.showToast(string);
                }
                return unit;
            case 2:
                Integer slot = (Integer) obj;
                slot.intValue();
                AppShelfKt.updateSelection(launcherViewModel, appMenu, true);
                // quickPickSlot is set before rebuildLayout runs and before the quick-pick Folder
                // becomes the overlay.
                launcherViewModel.quickPickSlot = slot;
                launcherViewModel.rebuildLayout();
                Folder folder = new Folder("quick-pick");
                launcherViewModel.overlayState.setValue(folder);
                return unit;
            case 3:
                String str2 = (String) obj;
                m3.i_2.e(str2, "key");
                AppShelfKt.updateSelection(launcherViewModel, appMenu, true);
                AppEntry findItemByKey = launcherViewModel.findEntry(str2);
                // A key with no entry, or an entry with no source, leaves everything unchanged.
                if (findItemByKey != null) {
                    DisplayEntry source = findItemByKey.source;
                    if (source != null) {
                        launcherViewModel.setSourcePinned(source, false);
                    }
                }
                return unit;
            case 4:
                String str3 = (String) obj;
                m3.i_2.e(str3, "key");
                AppShelfKt.updateSelection(launcherViewModel, appMenu, true);
                // The key is handed to a new StringLoadCoroutine started through w3.B_2.q; this
                // branch makes no other model call.
                w3.B_2.q(androidx.lifecycle.J_2.g(launcherViewModel), null, new StringLoadCoroutine(str3, null, 0), 3);
                return unit;
            case 5:
                String str4 = (String) obj;
                m3.i_2.e(str4, "key");
                AppShelfKt.updateSelection(launcherViewModel, appMenu, true);
                AppEntry findItemByKey2 = launcherViewModel.findEntry(str4);
                DisplayEntry displayEntry = findItemByKey2 != null ? findItemByKey2.source : null;
                // Toggle: an entry with a source passes its id as the boot source, or null when
                // that id already is the boot source. A sourceless entry does the same with the
                // key as boot app. Example: if getBootSource() returns "x" and the id is "x", the
                // call is selectBootTarget(null, null). An unknown key does nothing.
                if (displayEntry != null) {
                    String str5 = displayEntry.id;
                    AerialSettings aerialSettings = AerialSettings.INSTANCE;
                    launcherViewModel.selectBootTarget(null, m3.i_2.a(str5, AerialSettings.getBootSource()) ? null : str5);
                } else if (findItemByKey2 != null) {
                    AerialSettings aerialSettings2 = AerialSettings.INSTANCE;
                    launcherViewModel.selectBootTarget(str4.equals(AerialSettings.getBootApp()) ? null : str4, null);
                }
                return unit;
            case 6:
                String str6 = (String) obj;
                m3.i_2.e(str6, "key");
                // The key is inserted before the selection update, unlike kinds 0 to 5.
                launcherViewModel.insertIntoLayout(str6);
                AppShelfKt.updateSelection(launcherViewModel, appMenu, true);
                return unit;
            default:
                String str7 = (String) obj;
                m3.i_2.e(str7, "id");
                // The folder with this id is dissolved first, and the selection is updated
                // afterwards.
                launcherViewModel.dissolveFolder(str7);
                AppShelfKt.updateSelection(launcherViewModel, appMenu, true);
                return unit;
        }
    }
}
