/*
 * Gathers one launchable activity per package and turns each into a tile entry. Sources are
 * queried in a fixed order: leanback, launcher, app-store, default components, then home apps;
 * putIfAbsent makes the first source to name a package win. Tiles are then built concurrently, and
 * a kids-mode shortcut is appended when it resolves. The list and three timestamps are published
 * to AppTiles before a background job prunes cached tile files. load suspends, so it must be
 * called from a coroutine.
 */
package app.installer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import com.talrora.app.guard.HomeGuardService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * keyFilter receives every collected package name; a null or empty result means all packages get
 * tiles.
 */
internal class LauncherTilesLoader(
    val context: Context,
    val keyFilter: ((Set<String>) -> Set<String>?)?,
) {
    suspend fun load(): List<AppEntry> {
        val launchStart = SystemClock.uptimeMillis()
        // The tiles directory is set up only while TileDiskCache.cacheDir is unset, and a set
        // directory is also what enables the pruning launched at the end.
        if (TileDiskCache.cacheDir == null) {
            val dirTiles = File(context.cacheDir, "tiles")
            dirTiles.mkdirs()
            TileDiskCache.cacheDir = dirTiles
        }
        val pm = context.packageManager
        val unknownCategoryLabel = context.getString(2131493177)
        // Insertion order is kept, so tiles follow discovery order; the Boolean is true only for
        // activities found through the leanback query.
        val baseByPkg = LinkedHashMap<String, Pair<ActivityInfo, Boolean>>()
        for (info in pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory("android.intent.category.LEANBACK_LAUNCHER"), 0)) {
            val ai = info.activityInfo
            baseByPkg.putIfAbsent(ai.packageName, Pair(ai, true))
        }
        for (info2 in pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER"), 0)) {
            val ai2 = info2.activityInfo
            baseByPkg.putIfAbsent(ai2.packageName, Pair(ai2, false))
        }
        for (info3 in pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory("android.intent.category.APPSTORE_LAUNCHER"), 0)) {
            val ai3 = info3.activityInfo
            baseByPkg.putIfAbsent(ai3.packageName, Pair(ai3, false))
        }
        val aosp = AppTiles.defaultComponents as List<ComponentName>
        for (component in aosp) {
            val activityInfo = runCatching { pm.getActivityInfo(component, 0) }.getOrNull()
            // Default components count only when the lookup succeeds and the activity is exported
            // and enabled, with its application enabled too.
            if (activityInfo != null && activityInfo.exported && activityInfo.isEnabled && activityInfo.applicationInfo.enabled) {
                baseByPkg.putIfAbsent(activityInfo.packageName, Pair(activityInfo, false))
            }
        }
        val ogurecPkgs = HashSet<String>()
        // True when either package is installed; it changes how home apps are handled below.
        val likelySkyworth = listOf("com.skyworth.officehomepage", "com.tianci.movieplatform").any { pkg ->
            runCatching { pm.getPackageInfo(pkg, 0) }.isSuccess
        }
        val fromForeground = HomeGuardService.getStateMap()
        // One usable activity per package: the first that is exported and enabled
        val homes = if (fromForeground != null) {
            ArrayList<ActivityInfo>().also { homesList ->
                for ((pkg2, activities) in fromForeground) {
                    for (activity in activities) {
                        val app2 = runCatching { pm.getActivityInfo(ComponentName(pkg2, activity), 0) }.getOrNull()
                        if (app2 != null && app2.exported && app2.isEnabled && app2.applicationInfo.enabled) {
                            homesList.add(app2)
                            break
                        }
                    }
                }
            }
        } else {
            val homeQuery = pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), 0)
            val homeActivities = homeQuery.filter { it.priority >= 0 && it.activityInfo.exported }
            homeActivities.map { it.activityInfo }
        }
        val launcherPkgs = ArrayList<ActivityInfo>()
        for (info5 in homes) {
            // When likelySkyworth is true, this package is left out here and is later removed from
            // the map even if an earlier query added it.
            if (!(likelySkyworth && info5.packageName == "com.example.android.home")) {
                launcherPkgs.add(info5)
            }
        }
        for (info6 in launcherPkgs.sortedWith(SortComparator(0))) {
            // With likelySkyworth set, only the first home package newly added in sorted order is
            // taken; packages already in the map do not count toward that limit.
            if (likelySkyworth && ogurecPkgs.isNotEmpty()) {
                continue
            }
            if (baseByPkg.putIfAbsent(info6.packageName, Pair(info6, false)) == null) {
                // Only packages first added here are recorded; this set is what buildTiles
                // receives as homePkgs.
                ogurecPkgs.add(info6.packageName)
            }
        }
        if (likelySkyworth) {
            baseByPkg.remove("com.example.android.home")
        }
        // The app's own package never gets a tile.
        baseByPkg.remove(context.packageName)
        val iconByPkg = HashMap<String, TileArt>()
        // Each shortcut pair maps an intent category to art. The first category whose query names
        // a package decides that package's art. The settings app gets Settings art only if no art
        // was set before.
        for ((category, pick) in AppTiles.shortcutComponents as List<W2.h_2>) {
            for (info7 in pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory(category as String), 0)) {
                iconByPkg.putIfAbsent(info7.activityInfo.packageName, pick as TileArt)
            }
        }
        val settingsInfo = pm.resolveActivity(Intent("android.settings.SETTINGS"), 0)
        if (settingsInfo != null) {
            iconByPkg.putIfAbsent(settingsInfo.activityInfo.packageName, TileArt.Settings)
        }
        val loadStart = SystemClock.uptimeMillis()
        // keys is null when there is no filter or the filter returns nothing, which buildTiles
        // treats as keep-all.
        val keys = keyFilter?.invoke(baseByPkg.keys)?.takeIf { it.isNotEmpty() }
        val tiles = coroutineScope {
            buildTiles(baseByPkg, ogurecPkgs, keys, pm, iconByPkg, unknownCategoryLabel)
        }
        val kidsIntent = Intent("android.intent.action.ENTER_KIDS_MODE").setPackage("com.mitv.tvhome").addFlags(268435456)
        val kidsActivity = runCatching { pm.resolveActivity(kidsIntent, 0)?.activityInfo }.getOrNull()
        // The kids entry is added only if its activity is exported. It uses the stored
        // "shortcut:kids" bitmap when that bitmap loads and converts, and falls back to the Kids
        // art otherwise.
        val installedApps = tiles + (if (kidsActivity != null && kidsActivity.exported) listOf(
            AppEntry(
                "shortcut:kids",
                context.getString(2131493176),
                ComponentName(kidsActivity.packageName, kidsActivity.name),
                false,
                false,
                IconStore.loadBitmap("shortcut:kids")?.let { bmp ->
                    runCatching { ImageUtils.fromDrawable(BitmapDrawable(Resources.getSystem(), bmp)) }.getOrNull()
                        ?: ImageUtils.fromArt(TileArt.Kids)
                } ?: ImageUtils.fromArt(
                    TileArt.Kids
                ),
                null, null, kidsIntent, null, null, null, null,
            )
        ) else emptyList())
        val uptimeMillis = SystemClock.uptimeMillis()
        // The three times are load start, start of tile building and completion, all in uptime
        // milliseconds.
        AppTiles.tileTimestamps = longArrayOf(launchStart, loadStart, uptimeMillis)
        AppTiles.installedApps = installedApps
        val tasks = HashSet<String>()
        for (entry in installedApps) {
            tasks.add(entry.packageName)
        }
        if (TileDiskCache.cacheDir != null) {
            // Pruning runs in TileDiskCache.scope, so load returns without waiting for file
            // deletion.
            TileDiskCache.scope.launch {
                updateTiles(tasks)
            }
        }
        return installedApps
    }
}

/** One tile per package (only the filter's keys when it gives some), built side by side; the other home apps carry [homeLabel]. */
@Suppress("UNCHECKED_CAST")
private suspend fun kotlinx.coroutines.CoroutineScope.buildTiles(
    baseByPkg: Map<String, Pair<ActivityInfo, Boolean>>, homePkgs: Set<String>, keys: Set<String>?,
    pm: android.content.pm.PackageManager, iconByPkg: HashMap<String, TileArt>, homeLabel: String,
): List<AppEntry> = baseByPkg.filterKeys { keys == null || it in keys }.map { (pkg, pick) ->
    async(Dispatchers.Default, block = HomeAppLoader(pm, pick.first, pick.second, iconByPkg, pkg in homePkgs, false, homeLabel, null)
        as suspend kotlinx.coroutines.CoroutineScope.() -> AppEntry?)
}.awaitAll().filterNotNull()

/** Drops the stored tiles of packages that no longer have one. */
private fun updateTiles(packages: Set<String>) {
    // A file "com.foo.tile" survives only if com.foo is in packages. Files without the .tile
    // suffix are untouched, and nothing is done when the directory is unset or cannot be listed.
    TileDiskCache.cacheDir?.listFiles()?.forEach { file ->
        if (file.name.endsWith(".tile") && file.name.removeSuffix(".tile") !in packages) file.delete()
    }
}
