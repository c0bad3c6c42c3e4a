/*
 * Makes the home tile for a folder: keyed and labelled by the folder, with a component of package
 * "folder" and the folder id, and mask 8000 keeps the folder reference.
 */
package app.installer;

import android.content.ComponentName;

import java.util.HashMap;

public abstract class FolderEntries {
    public static final HashMap folderCache = new HashMap<>();

    public static final AppEntry createFolderEntry(FolderEntry folder, AppIcon art) {
        return new AppEntry(folder.getKey(), folder.getName(), new ComponentName("folder", folder.getId()), false, false, art, null, folder, null, null, null, null, null, 8000);
    }
}
