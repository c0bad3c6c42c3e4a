package app.installer

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

// The members of app.installer.PushInstaller (PushInstaller.java, the installers area) that LauncherViewModel
// calls, until that class joins the build.
object PushInstaller {
    /** The push folder's picture, drawn once. */
    @JvmField
    var pushIcon: AppIcon? = null

    /** Moves when the push list changes, so the push tiles redraw. */
    @JvmField
    val revision = app.main.AppScope(0)

    @JvmStatic
    fun bumpRevision() {
        revision.intValue++
    }

    fun isPushKey(key: String) = key.startsWith("push:")

    /** The pushed apps. They come from the shop (PushAppsLoader, FolderScanner), which is not in the build yet:
     *  none until then. */
    fun pendingPackages(context: Context): List<AppItem> = emptyList()

    /** One "push:<package>" tile per pushed app, those not installed first; [iconArts] holds pictures by push key. */
    fun buildListItems(application: Application, items: List<AppItem>, iconArts: HashMap<String, AppIcon>): ArrayList<AppEntry> {
        val installed = items.associateWith { item ->
            try {
                application.packageManager.getPackageInfo(item.pkg, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
        val ordered = items.filter { installed[it] != true } + items.filter { installed[it] == true }
        return ordered.mapTo(ArrayList()) { item ->
            val art = iconArts[item.pushKey()] ?: IconFactory.glyph(Glyph.Store)
            val state = if (installed[item] == true) InstallState2.Installed else InstallState2.Download
            AppEntry(item.pushKey(), item.itemName, ComponentName("push", item.pkg), false, false, art, null, null, null,
                item.downloadUrl.ifEmpty { null }, state, null, null)
        }
    }
}
