/*
 * Describes one home tile with final fields: the app or folder it stands for, its art, and
 * optional extras such as a source, a shortcut, push data and a quick slot. The long constructor
 * stores its arguments as given, the masked constructor first nulls chosen optional arguments, and
 * copy rebuilds an entry with a new label or quick badge. createLaunchIntent turns an entry into
 * the Intent that opens it. equals compares all thirteen fields, and hashCode folds them in the
 * same order with multiplier 31, so equal entries hash alike.
 */
package app.installer;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Objects;

import app.diagnostics.DisplayEntry;

public final class AppEntry {
    public final String label;
    public final String packageName;
    public final Intent shortcut;
    public final InstallState2 pushBadge;
    public final Integer quickSlotIndex;
    /**
     * Chooses between the leanback and the regular launcher category when createLaunchIntent
     * builds a launcher intent.
     */
    public final boolean leanback;
    /**
     * AppTiles sets this to the opposite of the system-app flag; folder entries pass false.
     */
    public final boolean removable;
    /**
     * The activity a launcher intent targets. Folder entries use a component whose package is
     * "folder" and whose class is the folder id.
     */
    public final ComponentName component;
    /**
     * Only entries built by FolderEntries set this; AppTiles passes null.
     */
    public final FolderEntry folder;
    public final DisplayEntry source;
    public final String pushDownloadUrl;
    public final String quickBadge;
    public final AppIcon art;

    public AppEntry(String packageName, String label, ComponentName component, boolean leanback, boolean removable, AppIcon art, DisplayEntry source, FolderEntry folder, Intent shortcut, String pushDownloadUrl, InstallState2 pushBadge, Integer quickSlotIndex, String quickBadge) {
        this.packageName = packageName;
        this.label = label;
        this.component = component;
        this.leanback = leanback;
        this.removable = removable;
        this.art = art;
        this.source = source;
        this.folder = folder;
        this.shortcut = shortcut;
        this.pushDownloadUrl = pushDownloadUrl;
        this.pushBadge = pushBadge;
        this.quickSlotIndex = quickSlotIndex;
        this.quickBadge = quickBadge;
    }

    /** Each set bit of {@code defaults} from 0x40 up replaces the matching argument with null. */
    public AppEntry(String packageName, String label, ComponentName component, boolean leanback, boolean removable, AppIcon art, DisplayEntry source, FolderEntry folder, Intent shortcut, String pushDownloadUrl, InstallState2 pushBadge, Integer quickSlotIndex, String quickBadge, int defaults) {
        // Example: AppTiles passes 8128, which is 0x40 + 0x80 + 0x100 + 0x200 + 0x400 + 0x800 +
        // 0x1000, so every argument from source to quickBadge becomes null. FolderEntries passes
        // 8000, the same set without 0x80, so its folder argument survives.
        this(packageName, label, component, leanback, removable, art, (defaults & 0x40) != 0 ? null : source,
                (defaults & 0x80) != 0 ? null : folder, (defaults & 0x100) != 0 ? null : shortcut,
                (defaults & 0x200) != 0 ? null : pushDownloadUrl, (defaults & 0x400) != 0 ? null : pushBadge,
                (defaults & 0x800) != 0 ? null : quickSlotIndex, (defaults & 0x1000) != 0 ? null : quickBadge);
    }

    /** Copies {@code entry}; bit 0x2 of {@code mask} keeps its label, bit 0x1000 its quick badge. */
    public static AppEntry copy(AppEntry entry, String label, String quickBadge, int mask) {
        // A clear bit takes the new argument instead. copy(e, "News", null, 0) gives the label
        // "News" and no quick badge, while mask 0x1002 returns an entry equal to e.
        String newLabel = (mask & 2) != 0 ? entry.label : label;
        String newQuickBadge = (mask & 0x1000) != 0 ? entry.quickBadge : quickBadge;
        return new AppEntry(entry.packageName, newLabel, entry.component, entry.leanback, entry.removable, entry.art, entry.source, entry.folder, entry.shortcut, entry.pushDownloadUrl, entry.pushBadge, entry.quickSlotIndex, newQuickBadge);
    }

    public ComponentName getComponent() {
        return this.component;
    }

    public String getPackageName() {
        return this.packageName;
    }

    /** The key the home orders, focuses and folds tiles by (LauncherViewModel's AppEntry.key): the package name. */
    public String getKey() {
        return this.packageName;
    }

    public String getPushDownloadUrl() {
        return this.pushDownloadUrl;
    }

    public boolean isRemovable() {
        return this.removable;
    }

    public Intent getShortcut() {
        return this.shortcut;
    }

    public DisplayEntry getSource() {
        return this.source;
    }

    /**
     * Each call builds a new Intent, copying any stored one, so a caller can add extras or flags
     * without changing this entry's source or shortcut.
     */
    public Intent createLaunchIntent() {
        DisplayEntry source = this.source;
        if (source != null) {
            return new Intent(source.intent);
        }
        Intent shortcut = this.shortcut;
        if (shortcut != null) {
            return new Intent(shortcut);
        }
        // Used only when the entry has neither a source nor a shortcut: a MAIN intent aimed at the
        // component, with the leanback launcher category for leanback tiles.
        return new Intent("android.intent.action.MAIN")
                .addCategory(leanback ? "android.intent.category.LEANBACK_LAUNCHER" : "android.intent.category.LAUNCHER")
                .setComponent(component).addFlags(270532608);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppEntry)) {
            return false;
        }
        AppEntry appEntry = (AppEntry) obj;
        if (!Objects.equals(this.packageName, appEntry.packageName) || !Objects.equals(this.label, appEntry.label) || !Objects.equals(this.component, appEntry.component) || this.leanback != appEntry.leanback || this.removable != appEntry.removable || !Objects.equals(this.art, appEntry.art) || !Objects.equals(this.source, appEntry.source) || !Objects.equals(this.folder, appEntry.folder) || !Objects.equals(this.shortcut, appEntry.shortcut) || !Objects.equals(this.pushDownloadUrl, appEntry.pushDownloadUrl) || this.pushBadge != appEntry.pushBadge || !Objects.equals(this.quickSlotIndex, appEntry.quickSlotIndex)) {
            return false;
        }
        return Objects.equals(this.quickBadge, appEntry.quickBadge);
    }

    @Override
    public int hashCode() {
        // packageName, label, component and art are dereferenced directly, so they must be
        // non-null before an entry is hashed. Nullable fields add 0, and the booleans add 1231 or
        // 1237, as Boolean.hashCode does.
        int result = (this.packageName.hashCode() * 31 + this.label.hashCode()) * 31;
        result = (((this.component.hashCode() + result) * 31 + (this.leanback ? 1231 : 1237)) * 31 + (this.removable ? 1231 : 1237)) * 31;
        result = (this.art.hashCode() + result) * 31;
        result = (result + (this.source == null ? 0 : this.source.hashCode())) * 31;
        result = (result + (this.folder == null ? 0 : this.folder.hashCode())) * 31;
        result = (result + (this.shortcut == null ? 0 : this.shortcut.hashCode())) * 31;
        result = (result + (this.pushDownloadUrl == null ? 0 : this.pushDownloadUrl.hashCode())) * 31;
        result = (result + (this.pushBadge == null ? 0 : this.pushBadge.hashCode())) * 31;
        result = (result + (this.quickSlotIndex == null ? 0 : this.quickSlotIndex.hashCode())) * 31;
        return result + (this.quickBadge != null ? this.quickBadge.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AppEntry(packageName=" + packageName + ", label=" + label + ", component=" + component + ", leanback=" + leanback + ", removable="
                + removable + ", art=" + art + ", source=" + source + ", folder=" + folder + ", shortcut=" + shortcut + ", pushDownloadUrl=" + pushDownloadUrl
                + ", pushBadge=" + pushBadge + ", quickSlotIndex=" + quickSlotIndex + ", quickBadge=" + quickBadge + ")";
    }
}
