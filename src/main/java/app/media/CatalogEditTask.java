/*
 * Defers one of three launcher edits on a LauncherViewModel until b() is called. The mode chosen
 * at construction picks the edit, and key and value carry its two strings. The view model is the
 * bound receiver of owner, so owner must be bound to a LauncherViewModel or the cast throws
 * ClassCastException. Mode 0 creates a folder and rebuilds the layout. Mode 1 moves an app next to
 * another inside their shared folder, and any other mode creates a folder without a rebuild.
 */
package app.media;

import kotlin.jvm.internal.FunctionReference;

import app.home.LauncherViewModel;
import app.installer.FolderEntry;
import app.installer.InstallerState;

import java.util.ArrayList;
import java.util.Map;

public final class CatalogEditTask implements l3.a_2 {
    public final int mode;
    public final FunctionReference owner;
    public final String key;
    public final String value;

    public CatalogEditTask(FunctionReference owner, String key, String str, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
        this.value = str;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                FunctionReference owner = this.owner;
                owner.getClass();
                String key = this.key;
                m3.i_2.e(key, "key");
                String target = this.value;
                m3.i_2.e(target, "target");
                LauncherViewModel o = (LauncherViewModel) owner.getBoundReceiver();
                o.createFolder(key, target);
                o.rebuildLayout();
                break;
            case 1:
                FunctionReference owner2 = this.owner;
                owner2.getClass();
                String key2 = this.key;
                String other = this.value;
                LauncherViewModel o2 = (LauncherViewModel) owner2.getBoundReceiver();
                InstallerState store = o2.layoutStore;
                store.getClass();
                // Moving an app onto itself changes nothing, so in that case only the rebuild
                // below runs.
                if (!key2.equals(other)) {
                    FolderEntry folderEntry = store.folderOf(key2);
                    // The move needs both apps in the same folder; when other is not in key2's
                    // folder, the entry is dropped and nothing is written to the store.
                    if (folderEntry != null && !folderEntry.getApps().contains(other)) {
                        folderEntry = null;
                    }
                    if (folderEntry != null) {
                        // Move key2 next to other inside the folder, on the side it came from.
                        ArrayList members = X2.o_2.F0(folderEntry.getApps());
                        int indexOf = members.indexOf(key2);
                        int indexOf2 = members.indexOf(other);
                        members.remove(indexOf);
                        // other's index is read again after the removal because it drops by one
                        // when key2 came before it. Example: in [a,b,c,d], moving a onto c leaves
                        // [b,c,d] with c at 1; a started earlier, so 1 becomes 2, giving
                        // [b,c,a,d]. Moving d onto b leaves c at no change, b at 1, giving
                        // [a,d,b,c].
                        int indexOf3 = members.indexOf(other);
                        if (indexOf < indexOf2) {
                            indexOf3++;
                        }
                        members.add(indexOf3, key2);
                        String str = folderEntry.getId();
                        // The copy keeps the folder's id and name and changes only the member
                        // list; the store is saved only after its folders are replaced.
                        FolderEntry copy = folderEntry.copy(str, folderEntry.getName(), members);
                        store.setFolders(X2.y_2.P((Map) store.getFolders(), new W2.h_2(str, copy)));
                        store.save();
                    }
                }
                // The layout is rebuilt even when no move happened.
                o2.rebuildLayout();
                break;
            default:
                FunctionReference owner3 = this.owner;
                String str2 = this.value;
                // An empty value becomes null before it reaches createFolder.
                String newId = str2.length() == 0 ? null : str2;
                owner3.getClass();
                String key3 = this.key;
                m3.i_2.e(key3, "key");
                LauncherViewModel o3 = (LauncherViewModel) owner3.getBoundReceiver();
                o3.createFolder(key3, newId);
                break;
        }
        return W2.o_2.a;
    }
}
