package app.installer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo

/** Reads the launchable apps from the package manager: one tile per package, its TV (leanback) entry first. */
object InstalledApps {
    fun load(context: Context): List<AppEntry> {
        val packageManager = context.packageManager
        val entries = LinkedHashMap<String, AppEntry>()
        for (category in listOf(Intent.CATEGORY_LEANBACK_LAUNCHER, Intent.CATEGORY_LAUNCHER)) {
            val leanback = category == Intent.CATEGORY_LEANBACK_LAUNCHER
            val intent = Intent(Intent.ACTION_MAIN).addCategory(category)
            for (info in packageManager.queryIntentActivities(intent, 0)) {
                val activity = info.activityInfo ?: continue
                val pkg = activity.packageName
                if (pkg == context.packageName || pkg in entries) continue
                val label = info.loadLabel(packageManager).toString()
                val icon = IconFactory.fromDrawable(info.loadIcon(packageManager))
                val system = activity.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
                entries[pkg] = AppEntry(pkg, label, ComponentName(pkg, activity.name), leanback, !system, icon,
                    null, null, null, null, null, null, null)
            }
        }
        return entries.values.toList()
    }
}
