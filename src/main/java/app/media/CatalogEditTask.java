package app.media;

import app.home.LauncherViewModel;
import app.installer.FolderEntry;
import app.installer.LayoutStore;

import java.util.ArrayList;
import java.util.Map;

/**
 * One task type for three folder edits, chosen by mode. value is the target folder, the key to sit
 * next to, or a new folder id.
 */
public final class CatalogEditTask implements l3.a_2 {
    public final int mode;
    public final A.I_2 owner;
    public final String key;
    public final String value;

    public CatalogEditTask(A.I_2 owner, String key, String str, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
        this.value = str;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                A.I_2 owner = this.owner;
                owner.getClass();
                String key = this.key;
                m3.i_2.e(key, "key");
                String target = this.value;
                m3.i_2.e(target, "target");
                LauncherViewModel o = (LauncherViewModel) owner.i_3;
                o.layoutStore.moveIntoFolder(key, target);
                o.rebuildLayout();
                break;
            case 1:
                A.I_2 owner2 = this.owner;
                owner2.getClass();
                String key2 = this.key;
                String other = this.value;
                LauncherViewModel o2 = (LauncherViewModel) owner2.i_3;
                LayoutStore store = o2.layoutStore;
                store.getClass();
                // Reordering happens only when both keys differ and share one folder. The layout
                // is rebuilt regardless.
                if (!key2.equals(other)) {
                    FolderEntry folderEntry = store.folderOf(key2);
                    if (folderEntry != null && !folderEntry.members.contains(other)) {
                        folderEntry = null;
                    }
                    if (folderEntry != null) {
                        // Move key2 next to other inside the folder, on the side it came from.
                        ArrayList members = X2.o_2.F0(folderEntry.members);
                        // Example: members [a,b,c,d]. Moving a to c gives [b,c,a,d], after c.
                        // Moving d to b gives [a,d,b,c], before b.
                        int indexOf = members.indexOf(key2);
                        int indexOf2 = members.indexOf(other);
                        members.remove(indexOf);
                        int indexOf3 = members.indexOf(other);
                        if (indexOf < indexOf2) {
                            indexOf3++;
                        }
                        members.add(indexOf3, key2);
                        String str = folderEntry.id;
                        FolderEntry copy = FolderEntry.copy(folderEntry, null, members, 3);
                        store.folders = X2.y_2.P((Map) store.folders, new W2.h_2(str, copy));
                        // Commit only after the folder map holds the reordered copy.
                        store.commit();
                    }
                }
                o2.rebuildLayout();
                break;
            default:
                A.I_2 owner3 = this.owner;
                String str2 = this.value;
                // An empty value asks for a folder without a given id.
                String newId = str2.length() == 0 ? null : str2;
                owner3.getClass();
                String key3 = this.key;
                m3.i_2.e(key3, "key");
                LauncherViewModel o3 = (LauncherViewModel) owner3.i_3;
                o3.createFolder(key3, newId);
                break;
        }
        return W2.o_2.a;
    }
}
