/*
 * Builds the launcher's home row from installed apps, pinned input sources and the saved layout,
 * and exposes the result as Compose state. refreshPackages loads installed entries on the IO
 * dispatcher and then calls rebuildLayout. rebuildLayout merges those entries with input tiles,
 * label overrides, user folders, hidden keys and the push, quick and personalize special folders.
 * It writes the results to tilesState, foldersState and folderListState and publishes copies on
 * AppTiles and RemoteState. The editing methods change layoutStore or a preference flag and then
 * call rebuildLayout, so the saved order is the state they all share. The init block registers
 * AppTiles callbacks, which onCleared removes, and starts collectors that rebuild on each relevant
 * change.
 */
package app.home

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray

import app.installer.AppEntry
import app.installer.AppItem
import app.installer.QuickSlot
import app.installer.AppTiles
import app.installer.CustomIcons
import app.installer.DefaultLayout
import app.installer.FolderEntries
import app.installer.FolderEntry as Folder
import app.installer.Glyph
import app.installer.IconCacheKey
import app.installer.IconFactory
import app.installer.IconStore
import app.installer.InputLabels
import app.installer.LauncherTilesLoader
import app.installer.InstallerState
import app.installer.LabelOverrides
import app.installer.PushInstaller
import app.installer.QuickLaunch
import app.installer.TileFactory
import app.installer.AppIcon as TileIcon
import app.aerial.settings.AerialSettings
import app.diagnostics.TvPolicy
import app.diagnostics.DisplayStatus
import app.diagnostics.DisplayEntry as InputSource
import app.diagnostics.InputType
import app.diagnostics.NetworkStatus
import app.diagnostics.ConnectionKind
import app.personalize.PersonalizeIcon
import app.remote.RemoteState
import com.talrora.app.R
import app.wallpaper2.LockMode

class LauncherViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The load started by the latest refreshPackages call; each new call cancels it, so an older
     * load cannot overwrite installedItems after a newer one has started.
     */
    var packagesJob: Job? = null
    /**
     * The package-change sequence number recorded by refreshPackages; refreshPackagesIfChanged
     * asks for changes since it. It stays 0 below API 26.
     */
    var packageSequence = 0
    /**
     * While non-null, rebuildLayout adds a "quick-pick" folder of candidate apps; hideItem,
     * resetOverlay and openQuickFolder set it back to null.
     */
    @JvmField var quickPickSlot: Int? = null
    /**
     * Cancelled on each prefetchIcons call so that only the newest preload keeps running.
     */
    var preloadJob: Job? = null
    /**
     * The timer that clears toastState; showToast and resetOverlay cancel it.
     */
    var toastJob: Job? = null
    @JvmField var timestamp = 0L

    // Saved home layout: tile order, hidden keys and folders.
    @JvmField
    val layoutStore = InstallerState().apply {
        // The layout is read synchronously from the "layout" preferences while the view model is
        // constructed.
        val layoutPrefs = app.getSharedPreferences("layout", Context.MODE_PRIVATE)
        prefs = layoutPrefs
        // The order is stored as comma-separated keys and blank pieces are dropped, so "a,,b"
        // gives [a, b] and a missing value gives an empty list.
        order = layoutPrefs.getString("order", null)
            ?.split(',')
            ?.filter { !it.isBlank() }
            ?: emptyList()
        hidden = layoutPrefs.getStringSet("hidden", null)?.toSet() ?: emptySet()
        val foldersJson = layoutPrefs.getString("folders", null)
        // The folders are stored as a JSON array of objects with id, name and apps fields, and the
        // map is keyed by id.
        folders = if (foldersJson == null) {
            emptyMap()
        } else {
            // Any parse error discards every folder, not just the bad entry. A repeated id keeps
            // the last object with that id.
            runCatching {
                val array = JSONArray(foldersJson)
                (0 until array.length()).associate { index ->
                    val folderJson = array.getJSONObject(index)
                    val appsJson = folderJson.getJSONArray("apps")
                    val apps = (0 until appsJson.length()).map { appsJson.getString(it) }
                    folderJson.getString("id") to
                        Folder(folderJson.getString("id"), folderJson.getString("name"), apps)
                }
            }.getOrDefault(emptyMap())
        }
        // False until the first rebuildLayout seeds the default order and hidden set.
        initialized = layoutPrefs.getBoolean("initialized", false)
    }
    /**
     * The last list produced by LauncherTilesLoader; rebuildLayout reads it each time it runs.
     */
    var installedItems: List<AppEntry> = emptyList()
    /**
     * The visible home row after the maxTiles cap, with special folders and badges applied.
     */
    val tilesState = mutableStateOf<List<AppEntry>>(emptyList())
    /**
     * rebuildLayout stores the hidden entries here, including hidden special folders;
     * getSelectedLabel searches this list for a hidden boot app.
     */
    val folderListState = mutableStateOf<List<AppEntry>>(emptyList())
    /**
     * Maps a folder id to the entries shown inside it, including the special quick, push and
     * quick-pick folders when they are present.
     */
    val foldersState = mutableStateOf<Map<String, List<AppEntry>>>(emptyMap())
    /**
     * Folder icons keyed by folder id, reused across rebuilds; dissolveFolder drops the entry for
     * the folder it removes.
     */
    @JvmField val iconCache = HashMap<String, TileIcon>()
    val iconOverrides = HashMap<String, TileIcon>()
    /**
     * The item keys each cached folder icon was built from. The icon is reused only when the key
     * list is equal, including its order.
     */
    private val folderIconKeys = HashMap<String, List<String>>()
    /**
     * Push packages waiting to be installed; when the list is non-empty, rebuildLayout builds the
     * push folder from it.
     */
    var extraPackages: List<AppItem> = emptyList()
    val unlockedState = mutableStateOf(false)
    @JvmField val overlayState = mutableStateOf<HomeDestination>(HomePageState)
    /**
     * The key of the selected tile, which moveSelection moves; setSearchQuery writes the same
     * state.
     */
    val selectedIdState = mutableStateOf<String?>(null)

    val networkState = mutableStateOf(NetworkStatus(ConnectionKind.Offline, null, 0f, false))
    @JvmField val displayState = mutableStateOf(DisplayStatus())

    val sourcesState = mutableStateOf<List<InputSource>>(emptyList())
    val defaultStatusState = mutableStateOf(TvPolicy.NotDefault)
    @JvmField val scaleState = mutableStateOf<Float?>(null)

    /**
     * Conflated, so several sends made while a refresh is running collapse into one more
     * refreshPackagesIfChanged call.
     */
    @JvmField val refreshChannel = Channel<Unit>(Channel.CONFLATED)

    /**
     * The map is created on first access to value.
     */
    @JvmField val deferredValue = lazy { HashMap<String, Any?>() }

    /**
     * resetOverlay(true) sets this flag.
     */
    val resetRequested = mutableStateOf(false)
    /** The uptime of the last change the user made on the home (the shelf counts its idle time from it); no file sets it. */
    @JvmField val changeCounter = A.t0_2(0L)

    /** The user's key presses on the home, at each of which the screensaver's idle countdown starts again; no file counts them. */
    @JvmField val interactions = A.s0_2(0)

    private val pendingState = mutableStateOf(false)

    val reloadingState = mutableStateOf(false)

    val unlockHintFlag: (String) -> Unit = { }

    /**
     * Toggles the pin: a source not in the pinned set gets pinned, and a pinned one gets unpinned.
     * It is held in a field so that onCleared can compare it by identity.
     */
    private val pinPolicy: (String) -> Unit = { sourceId ->
        pinSourceById(sourceId, sourceId !in AerialSettings.getPinnedSources())
    }

    init {
        // These callbacks are registered before the first load, so they are in place before any
        // tiles are published.
        AppTiles.onRenameFolder = ::renameFolder
        AppTiles.onPinSource = ::pinSourceById
        AppTiles.pinPolicy = pinPolicy
        refreshPackages()
        // Early in the boot, apps that come up late are looked for again at RetryDelays' instants.
        if (SystemClock.elapsedRealtime() < RetryDelays.delays.first() as Long) {
            viewModelScope.launch { BootRefreshCoroutine(this@LauncherViewModel).run() }
        }

        // Pending push packages load off the main thread (FolderScanner), then the layout rebuilds on main.
        viewModelScope.launch { FolderScanner(this@LauncherViewModel).run() }
        // snapshotFlow emits the current value when collection starts and again when a read state
        // changes, so each of these collectors also calls rebuildLayout once at startup.
        viewModelScope.launch { snapshotFlow { getSources() }.collect { rebuildLayout() } }
        viewModelScope.launch { snapshotFlow { AerialSettings.getPinnedSources() }.collect { rebuildLayout() } }

        val surface = getAppContext().getSharedPreferences("settings", Context.MODE_PRIVATE)
        // The setup flag is written once and then stays true.
        if (!surface.getBoolean(KEY_SETUP_OFFERED, false)) {
            viewModelScope.launch {
                surface.edit().putBoolean(KEY_SETUP_OFFERED, true).apply()
            }
        }

        viewModelScope.launch {
            // Runs until viewModelScope is cancelled, doing one package check for each signal
            // received.
            for (signal in refreshChannel) refreshPackagesIfChanged()
        }
        viewModelScope.launch { snapshotFlow { LabelOverrides.state.value }.collect { rebuildLayout() } }
        viewModelScope.launch { snapshotFlow { AerialSettings.maxTiles.intValue }.collect { rebuildLayout() } }
        viewModelScope.launch {
            // refreshPackagesIfChanged returns early while locked, so unlocking repeats the check
            // that may have been skipped.
            snapshotFlow { isUnlocked() }.collect { if (it) refreshPackagesIfChanged() }
        }
        // Each new tile list restarts the icon preload.
        viewModelScope.launch { snapshotFlow { getTiles() }.collect { prefetchIcons() } }
    }

    val toastState = mutableStateOf<String?>(null)

    /** A failure notice shown on the resting shelf as a banner until dismissed (NavigationAction's last kind). */
    @JvmField val errorState = mutableStateOf<String?>(null)

    /** Whether the home's panel is up; the shelf's focus effect runs again when it changes. */
    @JvmField val panelVisible = mutableStateOf(true)

    /** Whether the home activity is resumed (MainActivity sets it); the shelf's films and screensaver run only then. */
    @JvmField val foregroundState = mutableStateOf(false)

    fun isInForeground(): Boolean = foregroundState.value

    /** Whether the home has tiles to show (the shelf waits for them before it counts as settled). */
    fun isDirty(): Boolean = getTiles().isNotEmpty()

    val pinnedFlag = mutableStateOf<String?>(null)

    /**
     * An id that matches no current source is ignored.
     */
    private fun pinSourceById(id: String, pinned: Boolean) {
        val source = getSources().firstOrNull { it.id == id }
        if (source != null) setSourcePinned(source, pinned)
    }

    // Warms icons for every tile and folder entry, the first tiles first.
    private fun prefetchIcons() {
        // The folder entries are included, so icons inside folders are warmed as well; the first
        // row has homeColumns tiles.
        val all = getTiles() + getFolders().values.flatten()
        val firstTiles = getTiles().take(AerialSettings.homeColumns.intValue)
        preloadJob?.cancel()
        preloadJob = viewModelScope.launch {
            withContext(Dispatchers.IO) { IconStore.preload(getAppContext(), all, firstTiles) }
        }
    }

    /**
     * A non-null pkg wins. Otherwise sourceId becomes the boot source and the boot app is cleared,
     * so passing both as null clears the boot target.
     */
    fun selectBootTarget(pkg: String? = null, sourceId: String? = null) {
        val before = getSelectedLabel()

        if (pkg != null) {
            AerialSettings.setBootApp(pkg)
        } else {
            AerialSettings.bootSource.value = sourceId
            AerialSettings.bootApp.value = null
            val editor = AerialSettings.appContext.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            // The boot_app key is removed so that the stored preferences match the in-memory
            // values set just above.
            editor.putString(Companion.BOOT_SOURCE_KEY, sourceId).remove("boot_app")
            editor.apply()
        }
        // An empty string is written when no package is chosen.
        QuickLaunch.setQuickStartupPkg(getAppContext(), pkg ?: "")

        // The layout is rebuilt before the label is read again, because getSelectedLabel looks the
        // key up in the current tiles and folders.
        rebuildLayout()
        val after = getSelectedLabel()

        // The toast depends on the labels before and after. With no target left it is a reset
        // notice, but only if one existed. With a first or identical choice it is a set notice,
        // for example before "A" and after "A". With before "A" and after "B" it is a changed
        // notice naming both.
        if (after == null) {
            if (before != null) showToast(getAppContext().getString(R.string.toast_boot_reset, before))
        } else if (before == null || before == after) {
            showToast(getAppContext().getString(R.string.toast_boot_set, after))
        } else {
            showToast(getAppContext().getString(R.string.toast_boot_changed, after, before))
        }
    }

    fun refreshPackages() {
        // On API 26 and above, the current sequence number is recorded before loading, so later
        // package changes are seen as new by refreshPackagesIfChanged.
        if (Build.VERSION.SDK_INT >= 26) {
            val changed = getAppContext().packageManager.getChangedPackages(0)
            packageSequence = changed?.sequenceNumber ?: packageSequence
        }
        packagesJob?.cancel()
        packagesJob = viewModelScope.launch {
            // If this job is cancelled during the load, the assignment and the rebuild do not run.
            installedItems = withContext(Dispatchers.IO) { LauncherTilesLoader(getAppContext(), null).load() }
            rebuildLayout()
        }
    }

    fun refreshPackagesIfChanged() {
        // This reads as "locked, or (API 26+ and no changes since packageSequence)". Below API 26
        // every unlocked call reloads.
        if (!isUnlocked() ||
            Build.VERSION.SDK_INT >= 26 &&
            getAppContext().packageManager.getChangedPackages(packageSequence) == null
        ) return
        refreshPackages()
    }

    fun renameFolder(id: String, name: String) {
        // The special folders cannot be renamed. An unknown id changes nothing, but the layout is
        // still rebuilt.
        if (id == "personalize" || id == "push" || QuickLaunch.isQuick(id) || QuickLaunch.isQuickPick(id)) return
        val store = layoutStore
        val folder = store.folders[id]
        if (folder != null) {
            store.folders = store.folders + (id to folder.copy(name = name))
            store.save()
        }
        rebuildLayout()
    }

    fun setScale(f: Float?) { scaleState.value = f }

    fun setSearchQuery(text: String?) {
        selectedIdState.value = text
    }

    fun setSourcePinned(source: InputSource, pinned: Boolean) {
        val inputId = source.id
        val current = AerialSettings.getPinnedSources()
        // The pinned set is updated in memory, then saved as a string set under "pinned_sources".
        AerialSettings.pinnedSources.value = if (pinned) current + inputId else current - inputId
        val editor = AerialSettings.appContext.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
        editor.putStringSet("pinned_sources", AerialSettings.getPinnedSources().map { it as String }.toSet())
        editor.apply()
        rebuildLayout()
        if (pinned) {
            // A newly pinned source moves to the front of the home row.
            val featured = AppTiles.getFeaturedApps().filterIsInstance<AppEntry>()
            val sourceKey = featured.firstOrNull { it.source?.id == inputId }?.key
            val firstKey = featured.firstOrNull()?.key
            if (sourceKey != null && firstKey != null && sourceKey != firstKey) {
                layoutStore.move(sourceKey, firstKey)
                rebuildLayout()
            }
        }
    }

    // Takes the item out of its folder and puts it right after that folder.
    fun insertIntoLayout(key: String) {
        // Push and quick keys are not kept in layoutStore, so they are ignored here.
        if (PushInstaller.isPushKey(key) || QuickLaunch.isQuickKey(key)) return
        val store = layoutStore
        val folder = store.folderOf(key)
        if (folder != null) {
            val order = store.order.toMutableList()
            store.detach(key, order)
            val folderIndex = order.indexOf(folder.key)
            // For example, order [a, folder:3, b] becomes [a, folder:3, key, b]. If the folder's
            // key is not in the order, the item is appended at the end.
            order.add(if (folderIndex >= 0) folderIndex + 1 else order.size, key)
            // This runs after detaching, so a folder that just lost its last item goes through
            // dropEmptyFolders before the order is saved.
            store.dropEmptyFolders(order)
            store.order = order
            store.save()
        }
        rebuildLayout()
    }

    /**
     * The folder's apps take the folder's place, skipping any already in the order. For example,
     * [a, folder:2, b] with apps [x, y] becomes [a, x, y, b]. The special folders are refused.
     */
    fun dissolveFolder(id: String) {
        if (id == "personalize" || id == "push" || QuickLaunch.isQuick(id) || QuickLaunch.isQuickPick(id)) return
        val store = layoutStore
        val folder = store.folders[id]
        if (folder != null) {
            val order = store.order.toMutableList()
            var index = order.indexOf(folder.key)
            order.remove(folder.key)
            // If the folder was not in the order, its apps are appended at the end.
            if (index < 0) index = order.size
            order.addAll(index, folder.apps.filter { it !in order })
            store.folders = store.folders - id
            store.order = order
            store.save()
        }
        // The cached icon is dropped even when no such folder existed.
        iconCache.remove(id)
        rebuildLayout()
    }

    /**
     * The three special folders are shown by clearing preference flags; any other key is removed
     * from the hidden set.
     */
    fun showItem(key: String) {
        when (key) {
            Companion.ID_PUSH -> getAppContext().getSharedPreferences("install_config", Context.MODE_PRIVATE)
                .edit().putBoolean("push_folder_hidden", false).apply()
            Companion.ID_QUICK_FOLDER -> QuickLaunch.setQuickFolderHidden(getAppContext(), false)
            Companion.ID_SETTINGS -> getAppContext().getSharedPreferences("launcher_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("personalize_tile_hidden", false).apply()
            else -> {
                layoutStore.hidden = layoutStore.hidden - key
                layoutStore.save()
            }
        }
        rebuildLayout()
    }

    fun requestUnlock(onUnlocked: () -> Unit) {
        // With no PIN required, the callback runs at once. Otherwise a PIN overlay is shown, and
        // on success it returns to the home page before calling back.
        if (!AerialSettings.isPinRequired()) return onUnlocked()
        overlayState.value = Pin(LockMode.Unlock) {
            overlayState.value = HomePageState
            onUnlocked()
        }
    }

    override fun onCleared() {
        // Bound references to the same member on the same instance compare equal, so a callback is
        // cleared only while this instance's callback is still the one registered.
        if (AppTiles.onRenameFolder == ::renameFolder) AppTiles.onRenameFolder = null
        if (AppTiles.onPinSource == ::pinSourceById) AppTiles.onPinSource = null
        // pinPolicy is compared by identity, because each view model holds its own lambda.
        if (AppTiles.pinPolicy === pinPolicy) AppTiles.pinPolicy = null
    }

    fun rebuildLayout() {
        // Pinned input sources become tiles of their own.
        val pinnedSources = getSources().filter { AerialSettings.getPinnedSources().contains(it.id) }
        val inputTiles = pinnedSources.map { source ->
            val context = getAppContext()
            val key = "input:" + source.id
            val info = InputLabels.lookup(source.id)
            // The label comes from the custom label, else the kind's string resource, else null;
            // further down, null falls back to the source's own label.
            val label = info?.customLabel ?: info?.kind?.let { context.getString(it.labelRes) }
            // A cached icon is reused only while this key is equal. A change of label info, source
            // label, detail, custom icon version or icon style builds a new icon.
            val cacheKey = IconCacheKey(info, source.label, source.detail, CustomIcons.version(key), IconFactory.style)
            val cache = TileFactory.inputIcons
            // The shared input icon cache is locked for each read and write.
            var icon = synchronized(cache) {
                cache[key]?.takeIf { it.first == cacheKey }?.second
            }
            if (icon == null) {
                val bitmap = CustomIcons.bitmap(key)
                // The icon is chosen in this order: a custom bitmap, then the kind's icon when
                // there is no custom label, then an icon drawn from the label, then one drawn from
                // the raw source label and detail.
                icon = if (bitmap != null) {
                    IconFactory.fromDrawable(BitmapDrawable(Resources.getSystem(), bitmap))
                } else if (info != null && info.kind != null && info.customLabel == null) {
                    IconFactory.inputIcon(source.type, null, null, info.kind)
                } else if (label != null) {
                    IconFactory.inputIcon(source.type, label, source.label, info?.kind)
                } else {
                    IconFactory.inputIcon(source.type, source.label, source.detail, null)
                }
                synchronized(cache) {
                    cache[key] = cacheKey to icon
                }
            }
            AppEntry(key, label ?: source.label, ComponentName("input", source.id), false, false, icon, source, null, null, null, null, null, null)
        }
        AppTiles.inputTiles = inputTiles
        AppTiles.sources = getSources()

        // Physical video inputs published for the remote side.
        val hdmiInputs = getSources()
            .filter { (it.type == InputType.Hdmi || it.type == InputType.DisplayPort) && '/' in it.id }
            .map {
                val detail = it.detail
                it.id to if (detail != null) it.label + " \u00b7 " + detail else it.label
            }
        // RemoteState is published only when the list differs from the last one sent.
        if (hdmiInputs != RemoteState.hdmiInputs) {
            RemoteState.hdmiInputs = hdmiInputs
            RemoteState.publish()
        }

        val installed = installedItems.map { entry ->
            val override = LabelOverrides.state.value[entry.key]
            // Entries with a label override are replaced by a copy that carries the override.
            if (override != null) AppEntry.copy(entry, override, null, 0x1000) else entry
        }

        val store = layoutStore
        val all = installed + inputTiles
        // The folder tile uses the cached icon while the folder's visible item keys are unchanged;
        // otherwise it builds a new icon and caches it.
        val folderEntryOf: (Folder, Collection<AppEntry>) -> AppEntry = { folder, items ->
            val itemKeys = items.map { it.key }
            val folderIcon = iconCache[folder.id]?.takeIf { folderIconKeys[folder.id] == itemKeys }
                ?: IconFactory.folderIcon(items).also {
                    iconCache[folder.id] = it
                    folderIconKeys[folder.id] = itemKeys
                }
            FolderEntries.createFolderEntry(folder, folderIcon)
        }
        val byKey = all.associateBy { it.key }
        // On the first run, every entry is ordered by DefaultLayout.comparator and the hidden set
        // is reset.
        if (!store.initialized) {
            store.order = all.sortedWith(DefaultLayout.comparator).map { it.key }
            val installedKeys = byKey.keys
            store.hidden = buildSet {
                // The stock TV settings package starts hidden when another settings package with
                // this id is installed.
                if (installedKeys.contains("com.xiaomi.mitv.settings")) add("com.android.tv.settings")
            }
            store.initialized = true
        }
        // Items not yet placed anywhere are appended to the order.
        val placed = store.order.toHashSet()
        // Keys inside folders count as placed, so an app in a folder is not added to the top-level
        // order as well.
        for (folder in store.folders.values) placed.addAll(folder.apps)
        val newKeys = all.filter { it.key !in placed }.sortedWith(DefaultLayout.comparator).map { it.key }
        store.order = store.order + newKeys
        store.save()

        // Folder contents drop keys that are not installed and keys that are hidden.
        val folderContents = store.folders.mapValues { (_, folder) ->
            folder.apps.mapNotNull { byKey[it] }.filter { it.key !in store.hidden }
        }
        val visible = store.order.mapNotNull { key ->
            val folder = store.folderForKey(key)
            if (folder != null) {
                // A folder whose contents are all gone or hidden produces no tile, but its key
                // stays in the order.
                folderContents[folder.id]?.takeIf { it.isNotEmpty() }?.let { folderEntryOf(folder, it) }
            } else {
                byKey[key]?.takeIf { key !in store.hidden }
            }
        }
        // Hidden entries are listed in order position, followed by those inside folders.
        val hiddenEntries = (store.order + store.folders.values.flatMap { it.apps })
            .mapNotNull { byKey[it] }
            .filter { it.key in store.hidden }

        val specialTiles = LinkedHashMap<String, AppEntry>()
        val hiddenSpecial = ArrayList<AppEntry>()
        val regular: List<AppEntry>
        var folderMap: Map<String, List<AppEntry>>
        if (extraPackages.isNotEmpty()) {
            val pushEntries = PushInstaller.buildListItems(getAppContext(), extraPackages, iconOverrides) as List<AppEntry>
            // Both branches remove any stored push folder, so the only push folder that can appear
            // is the one built from extraPackages.
            regular = visible.filter { it.folder?.id != "push" }
            folderMap = folderContents - "push"
            // An empty push list closes the push folder overlay if it is open.
            if (pushEntries.isEmpty()) {
                if (getOverlay() is app.home.Folder && (getOverlay() as app.home.Folder).id == "push") {
                    overlayState.value = HomePageState
                }
            } else {
                val pushFolder = Folder("push", getAppContext().getString(2131493037), pushEntries.map { it.key })
                val context = getAppContext()
                // The push folder icon is built once and kept in PushInstaller.pushIcon. A
                // failed drawable load falls back to the store glyph.
                val pushIcon = PushInstaller.pushIcon ?: run {
                    val loaded = runCatching {
                        context.getDrawable(2131034119)?.let { IconFactory.fromDrawable(it) }
                    }.getOrNull()
                    (loaded ?: IconFactory.glyph(Glyph.Store)).also { PushInstaller.pushIcon = it }
                }
                val pushTile = FolderEntries.createFolderEntry(pushFolder, pushIcon)
                // A hidden push folder goes to the hidden list; otherwise its tile and contents
                // are added.
                if (getAppContext().getSharedPreferences("install_config", Context.MODE_PRIVATE)
                        .getBoolean("push_folder_hidden", false)
                ) {
                    hiddenSpecial.add(pushTile)
                } else {
                    folderMap = folderMap + ("push" to pushEntries)
                    specialTiles[pushTile.key] = pushTile
                }
            }
        } else {
            regular = visible.filter { it.folder?.id != "push" }
            folderMap = folderContents - "push"
        }

        // Quick launch slots: slot 0 is the boot target, the rest are numbered from 0.
        val context = getAppContext()
        val glyphIcons = QuickLaunch.quickItems as HashMap<Glyph, app.installer.AppIcon>
        val quickEntries = (QuickLaunch.buildQuickSlots(context) as List<QuickSlot>).map { slot ->
            val pkg = slot.pkg
            var label = slot.label
            val index = slot.index
            // An empty slot gets the Power glyph for slot 0 and the Home glyph for the others.
            val icon: TileIcon = if (slot.isEmptySlot()) {
                val glyph = if (index == 0) Glyph.Power else Glyph.Home
                glyphIcons.getOrPut(glyph) { IconFactory.glyph(glyph) }
            } else {
                val packageIcons = QuickLaunch.quickLabels as HashMap<String, app.installer.AppIcon>
                // The icon is looked up in this order: tile art, the per-package icon cache, the
                // package manager (cached on success), then the Home glyph.
                var appIcon = AppTiles.getTileArt(pkg)
                if (appIcon == null) {
                    appIcon = packageIcons[pkg]
                    if (appIcon == null) {
                        appIcon = runCatching {
                            val packageManager = context.packageManager
                            val applicationInfo = packageManager.getApplicationInfo(pkg, 0)
                            IconFactory.fromDrawable(packageManager.getApplicationIcon(applicationInfo))
                        }.getOrNull()
                        if (appIcon != null) packageIcons[pkg] = appIcon
                    }
                }
                appIcon ?: glyphIcons.getOrPut(Glyph.Home) { IconFactory.glyph(Glyph.Home) }
            }
            if (!slot.isEmptySlot()) {
                // An app name that cannot be loaded leaves the slot's label as it is.
                val appName = runCatching {
                    val packageManager = context.packageManager
                    packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkg, 0)).toString()
                }.getOrDefault("")
                if (appName.isNotEmpty()) {
                    label = context.getString(2131493061, label, appName)
                }
            }
            // Slot index 0 becomes "quick:boot". Other slots shift down by one, so index 3 becomes
            // "quick:2" with badge "2".
            val key = "quick:" + if (index == 0) "boot" else (index - 1).toString()
            val badge = if (slot.isEmptySlot()) null
            else if (index == 0) context.getString(2131493052)
            else (index - 1).toString()
            AppEntry(key, label, ComponentName("quick", key), false, false, icon, null, null, null, null, null, index, badge)
        }
        val quickFolder = Folder("quick", getAppContext().getString(2131493056), quickEntries.map { it.key })
        val quickContext = getAppContext()
        val quickIcon = QuickLaunch.quickIcon ?: run {
            val loaded = runCatching {
                quickContext.getDrawable(2131034121)?.let { IconFactory.fromDrawable(it) }
            }.getOrNull()
            (loaded ?: IconFactory.glyph(Glyph.Power)).also { QuickLaunch.quickIcon = it }
        }
        val quickTile = FolderEntries.createFolderEntry(quickFolder, quickIcon)
        val withoutQuick = regular.filter { it.folder?.id != "quick" }
        var quickMap = folderMap - "quick"
        // A hidden quick folder goes to the hidden list; otherwise its tile and slots are added.
        if (getAppContext().getSharedPreferences("launcher_settings", Context.MODE_PRIVATE)
                .getBoolean("quick_folder_hidden", false)
        ) {
            hiddenSpecial.add(quickTile)
        } else {
            quickMap = quickMap + ("quick" to quickEntries)
            specialTiles[quickTile.key] = quickTile
        }
        // While a quick slot is being assigned, offer every plain app as a candidate.
        val pickMap = if (quickPickSlot != null) {
            // The candidates are plain installed apps: no folders, sources, push or quick keys,
            // and no "folder:" or "input:" prefixes.
            val candidates = (installed + inputTiles).filter {
                it.folder == null && it.source == null &&
                    !PushInstaller.isPushKey(it.key) && !QuickLaunch.isQuickKey(it.key) &&
                    !it.key.startsWith("folder:") && !it.key.startsWith("input:")
            }
            quickMap + ("quick-pick" to candidates)
        } else {
            quickMap - "quick-pick"
        }

        val personalizeContext = getAppContext()
        val personalizeFolder = Folder("personalize", personalizeContext.getString(2131493015), emptyList())
        val personalizeIcon = PersonalizeIcon.cached ?: run {
            val loaded = runCatching {
                personalizeContext.getDrawable(2131034120)?.let { IconFactory.fromDrawable(it) }
            }.getOrNull()
            (loaded ?: IconFactory.glyph(Glyph.Photos)).also { PersonalizeIcon.cached = it }
        }
        val personalizeTile = FolderEntries.createFolderEntry(personalizeFolder, personalizeIcon)
        val tiles = withoutQuick.filter { it.folder?.id != "personalize" }
        val folders = pickMap - "personalize"
        if (getAppContext().getSharedPreferences("launcher_settings", Context.MODE_PRIVATE)
                .getBoolean("personalize_tile_hidden", false)
        ) {
            hiddenSpecial.add(personalizeTile)
        } else {
            specialTiles[personalizeTile.key] = personalizeTile
        }

        // Keep the special folders in the saved order; new ones go after the first five tiles.
        val specialKeys = specialTiles.keys.toList()
        val specialIds = setOf("folder:push", "folder:quick", "folder:personalize")
        val order = layoutStore.order.toMutableList()
        // Special keys whose tile is not shown this time, because it is hidden, are removed from
        // the saved order.
        var orderChanged = order.removeAll { it in specialIds && it !in specialKeys }
        val missing = specialKeys.filter { it !in order }
        if (missing.isNotEmpty()) {
            val regularCount = order.count { it !in specialIds }
            // Special folders missing from the order go in at index 5 when at least five regular
            // keys exist, otherwise at the front. For example, [a, b, c, d, e, f] becomes [a, b,
            // c, d, e, folder:quick, f].
            val insertAt = if (regularCount >= 5) minOf(5, order.size) else 0
            order.addAll(insertAt, missing)
            orderChanged = true
        }
        if (orderChanged) {
            layoutStore.order = order
            layoutStore.save()
        }

        // Special tiles overwrite any regular tile that has the same key.
        val entries = tiles.associateBy { it.key } + specialTiles
        val seen = LinkedHashSet<String>()
        // Entries come first in saved order, skipping repeats; any entries the order does not
        // mention are appended after them.
        val ordered = buildList(10) {
            for (key in layoutStore.order.toList()) {
                val entry = entries[key]
                if (entry == null || !seen.add(entry.key)) continue
                add(entry)
            }
            for (entry in entries.values) {
                if (seen.add(entry.key)) add(entry)
            }
        }
        // The boot app gets the boot badge. Otherwise the badge is the first slot number 0–9 whose
        // "quick_slot_N" preference equals the key, or null. An entry is copied only when its
        // badge changes.
        val withBadges = ordered.map { entry ->
            val badgeContext = getAppContext()
            val pkg = entry.key
            val badge: String? = if (pkg.isNotEmpty()) {
                if (AerialSettings.getBootApp() == pkg) {
                    badgeContext.getString(2131493052)
                } else {
                    val launcherPrefs = badgeContext.getSharedPreferences("launcher_settings", Context.MODE_PRIVATE)
                    (0 until 10).firstOrNull { launcherPrefs.getString("quick_slot_$it", "") == pkg }?.toString()
                }
            } else {
                null
            }
            if (badge != entry.quickBadge) AppEntry.copy(entry, null, badge, 2) else entry
        }

        // Special folder tiles are kept out of the hidden-apps part, so each appears at most as a
        // hidden special entry.
        val hiddenApps = hiddenEntries.filter { entry ->
            specialTiles.keys.none { it == entry.key } && hiddenSpecial.none { it.key == entry.key }
        }
        val hidden = hiddenSpecial + hiddenApps
        val maxTiles = AerialSettings.maxTiles.intValue
        // A maxTiles of 0 or less means no cap. AppTiles.featuredApps always receives the uncapped
        // list.
        tilesState.value = if (maxTiles > 0) withBadges.take(maxTiles) else withBadges
        AppTiles.featuredApps = withBadges
        AppTiles.folders = folders
        AppTiles.hiddenApps = hidden
        AppTiles.folderTiles = withBadges.filter { it.folder != null }
        foldersState.value = folders
        folderListState.value = hidden
    }

    /**
     * For a boot app, the label comes from a visible or foldered entry, then a hidden entry, then
     * the package name itself. For a boot source, it comes from its input tile, then the source
     * label, or null if the source is gone.
     */
    fun getSelectedLabel(): String? {
        val bootApp = AerialSettings.getBootApp()
        if (bootApp != null) {
            findEntry(bootApp)?.label?.let { return it }
            val hiddenEntry = folderListState.value.firstOrNull { it.key == bootApp }
            return if (hiddenEntry != null) hiddenEntry.label else bootApp
        }
        val bootSource = AerialSettings.getBootSource()
        if (bootSource != null) {
            findEntry("input:" + bootSource)?.label?.let { return it }
            return getSources().firstOrNull { it.id == bootSource }?.label
        }
        return null
    }

    /**
     * The capped tile row is searched first, then every folder's entries. The hidden list is not
     * searched.
     */
    fun findEntry(key: String): AppEntry? =
        getTiles().firstOrNull { it.key == key }
            ?: getFolders().values.flatten().firstOrNull { it.key == key }

    fun getFolderList(): ArrayList<Folder> = layoutStore.folderList()

    fun getTiles(): List<AppEntry> = tilesState.value

    fun getAppContext(): Application = getApplication()

    fun getFolders(): Map<String, List<AppEntry>> = foldersState.value

    fun isUnlocked(): Boolean = unlockedState.value

    fun getOverlay(): HomeDestination = overlayState.value

    fun isPending(): Boolean = pendingState.value

    fun isReloading(): Boolean = reloadingState.value

    fun getSources(): List<InputSource> = sourcesState.value

    /**
     * Push and quick keys hide their whole folder and close that folder's overlay if it is open.
     * Hiding the quick folder also ends any slot assignment.
     */
    fun hideItem(key: String) {
        if (key == Companion.ID_PUSH || PushInstaller.isPushKey(key)) {
            getAppContext().getSharedPreferences("install_config", Context.MODE_PRIVATE)
                .edit().putBoolean("push_folder_hidden", true).apply()
            if (getOverlay() is app.home.Folder && (getOverlay() as app.home.Folder).id == "push") {
                overlayState.value = HomePageState
            }
        } else if (key == Companion.ID_QUICK_FOLDER || QuickLaunch.isQuickKey(key)) {
            QuickLaunch.setQuickFolderHidden(getAppContext(), true)
            if (getOverlay() is app.home.Folder) {
                val folderId = (getOverlay() as app.home.Folder).id
                if (folderId == "quick" || folderId == "quick-pick") overlayState.value = HomePageState
            }
            quickPickSlot = null
        } else if (key == Companion.ID_SETTINGS) {
            getAppContext().getSharedPreferences("launcher_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("personalize_tile_hidden", true).apply()
            if (getOverlay() is Wallpaper) overlayState.value = HomePageState
        } else {
            layoutStore.hidden = layoutStore.hidden + key
            layoutStore.save()
        }
        rebuildLayout()
    }

    /**
     * For example, with tiles [a, b, c], b selected and delta 5, the target clamps to index 2 and
     * b moves onto c's position. Nothing happens with no selection, an unknown key or no movement.
     */
    fun moveSelection(delta: Int) {
        val currentId = selectedIdState.value ?: return
        val tiles = getTiles()
        val currentIndex = tiles.indexOfFirst { it.key == currentId }
        if (currentIndex < 0) return
        val target = (delta + currentIndex).coerceIn(0, tiles.lastIndex)
        if (target == currentIndex) return
        val targetId = tiles[target].key
        layoutStore.move(currentId, targetId)
        rebuildLayout()
    }

    /**
     * Each call restarts the 3.2-second timer, so the newest message stays on screen for the full
     * time.
     */
    fun showToast(message: String?) {
        toastState.value = message
        toastJob?.cancel()
        toastJob = viewModelScope.launch {
            delay(3200L)
            toastState.value = null
        }
    }

    /**
     * Clears the overlay, the selection, the quick-pick mode, the toast and the pin lock time. A
     * sheet reset is requested only when closeSheet is true.
     */
    fun resetOverlay(closeSheet: Boolean) {
        reloadingState.value = false
        AerialSettings.pinLockedUntil = 0L
        overlayState.value = HomePageState
        setSearchQuery(null)
        quickPickSlot = null
        toastState.value = null
        toastJob?.cancel()
        pinnedFlag.value = null
        if (closeSheet) resetRequested.value = true
    }

    /**
     * Any slot assignment in progress is ended and the quick folder is unhidden first, each
     * followed by a rebuild. The method returns false without opening anything if the quick folder
     * has no entries.
     */
    fun openQuickFolder(): Boolean {
        if (quickPickSlot != null) {
            quickPickSlot = null
            rebuildLayout()
        }
        val launcherSharedPreferences =
            getAppContext().getSharedPreferences("launcher_settings", Context.MODE_PRIVATE)
        if (launcherSharedPreferences.getBoolean("quick_folder_hidden", false)) {
            QuickLaunch.setQuickFolderHidden(getAppContext(), false)
            rebuildLayout()
        }
        val quickFolder = getFolders()["quick"]
        if (quickFolder.isNullOrEmpty()) {
            return false
        }
        overlayState.value = app.home.Folder("quick")
        return true
    }

    // Puts the item into the given folder, or into a new folder when none is given.
    fun createFolder(key: String, parentId: String?): String {
        if (key == Companion.ID_SETTINGS) return key
        if ((parentId ?: "") == "personalize") return key
        if (PushInstaller.isPushKey(key) || (parentId ?: "") == "push" || QuickLaunch.isQuickKey(key) ||
            QuickLaunch.isQuick(parentId ?: "") || QuickLaunch.isQuickPick(parentId ?: "")
        ) return key

        val defaultNames = getAppContext().resources.getStringArray(R.array.default_folder_names)
        val entry = findEntry(key)
        // An installed app with no shortcut and no source takes the first default folder name;
        // anything else takes a different string.
        val baseName = if (entry != null && entry.shortcut == null && entry.source == null) {
            defaultNames[0]
        } else {
            getAppContext().getString(2131492948)
        }
        val store = layoutStore
        val existingNames = store.folderList().map { it.name }.toSet()
        // Numbers are added until the name is unused. For example, with "X" and "X 2" taken, the
        // result is "X 3".
        val folderName = generateSequence(1) { it + 1 }
            .map { if (it == 1) baseName else "$baseName $it" }
            .first { it !in existingNames }

        val order = store.order.toMutableList()
        // The new folder goes where the item was, else just after the folder that held it, else at
        // the end.
        val insertAt = order.indexOf(key).takeIf { it >= 0 }
            ?: store.folderOf(key)?.let { folder -> (order.indexOf(folder.key) + 1).takeIf { it > 0 } }
            ?: order.size
        store.detach(key, order)
        val parent = if (parentId != null) store.folders[parentId] else null
        val folder = if (parent != null) {
            parent.copy(apps = parent.apps + key)
        } else {
            // The new id is one more than the largest numeric id; non-numeric ids are ignored. For
            // example, {"1", "3", "push"} gives "4".
            val nextId = ((store.folders.keys.mapNotNull { it.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString()
            Folder(nextId, folderName, listOf(key)).also {
                // The index is clamped because detaching may have shortened the order.
                order.add(insertAt.coerceAtMost(order.size), it.key)
            }
        }
        store.folders = store.folders + (folder.id to folder)
        store.dropEmptyFolders(order)
        store.order = order
        store.save()
        rebuildLayout()
        return "folder:" + folder.id
    }

    /**
     * The three folder keys match the "folder:" keys that rebuildLayout uses for the special
     * folder tiles.
     */
    private companion object {
        const val ID_PUSH = "folder:push"
        const val ID_QUICK_FOLDER = "folder:quick"
        const val ID_SETTINGS = "folder:personalize"

        const val KEY_SETUP_OFFERED = "setup_offered"

        const val BOOT_SOURCE_KEY = "boot_source"
    }
}
