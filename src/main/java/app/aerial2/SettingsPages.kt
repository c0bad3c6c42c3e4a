// The control center's pages (AerialPanel.MainPage, InputSourcePage, DisplaySettingsPage, AboutPage, DownloadPage,
// SystemSettingsPage, BacklightPage: the program's composables R8 merged into AerialPanel), written from their callers
// (ModeContent: one page per Screen ordinal; MainContentLambda, ComposeBridge: their restart blocks). Each page is a
// column of the app's focusable cards (GlassCard.kt); [active] is the page being shown: its first row takes focus then.
@file:JvmName("SettingsPages")

package app.aerial2

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aerial.settings.AerialSettings
import app.diagnostics.ConnectionKind
import app.diagnostics.InputSourcesKt
import app.home.ControlCenter
import app.home.HiddenApps
import app.home.LauncherViewModel
import app.home.Screen
import app.home.Wallpaper
import app.notify.getScreenBacklight
import app.update.AppUpdater
import com.talrora.app.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
private val dateFormat = DateTimeFormatter.ofPattern("EEEE, d MMMM")

private fun text(id: Int): String = AerialSettings.appContext?.getString(id) ?: ""

private fun onOff(value: Boolean): String = text(if (value) R.string.option_enable else R.string.option_disable)

/** One row: the label, its value on the right, a light plate with dark text while focused (the rows' look). */
@Composable
private fun PageRow(label: String, value: String?, enabled: Boolean, onClick: () -> Unit, focusRequester: FocusRequester? = null) {
    ClickableCard(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        focusRequester = focusRequester,
        focusedScale = 1.02f,
    ) { _, state ->
        val focused = state.isFocused()
        val content = if (focused) Color(0xFF101820) else Color.White
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth()
                .background(if (focused) Color.White else Color(0x1FFFFFFF), RoundedCornerShape(12.dp))
                .padding(horizontal = 20.dp, vertical = 12.dp)
        ) {
            BasicText(label, Modifier.weight(1f), style = TextStyle(content, 18.sp, FontWeight.Medium))
            if (value != null) {
                BasicText(value, style = TextStyle(content.copy(alpha = 0.7f), 16.sp))
            }
        }
    }
}

/** A line that only tells something (the time, a version): not focusable. */
@Composable
private fun PageLine(value: String, size: Int = 16) {
    BasicText(value, Modifier.padding(horizontal = 4.dp), style = TextStyle(Color(0xB3FFFFFF), size.sp))
}

/** The page's column; its first row ([first]) takes focus while the page is [active], again when its [rows] change. */
@Composable
private fun PageColumn(active: Boolean, first: FocusRequester, rows: Any? = null, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        content()
        Spacer(Modifier.padding(4.dp))
    }
    LaunchedEffect(active, rows) {
        if (active) runCatching { first.requestFocus() }
    }
}

private fun open(vm: LauncherViewModel, page: Screen) {
    vm.overlayState.value = ControlCenter(page, 0)
}

/**
 * The main page: the time and date ([now]), the network, and the other pages (by ModeContent's order), the hidden apps
 * and wallpaper screens, and the device's own settings, which [callback] (the shelf's opener) opens (ActionRunner
 * kind 3).
 */
@Composable
fun MainPage(vm: LauncherViewModel, now: LocalDateTime, active: Boolean, callback: (Any?) -> Any?) {
    val first = remember { FocusRequester() }
    PageColumn(active, first) {
        BasicText(now.format(timeFormat), style = TextStyle(Color.White, 40.sp, FontWeight.Light))
        PageLine(now.format(dateFormat))
        PageLine(vm.networkState.value.label)
        PageRow(text(R.string.page_inputs), null, active, { open(vm, Screen.Inputs) }, first)
        PageRow(text(R.string.page_display), null, active, { open(vm, Screen.InputSettings) })
        PageRow(text(R.string.page_backlight), null, active, { open(vm, Screen.Member) })
        PageRow(text(R.string.settings_hidden_apps), null, active, { vm.requestUnlock { vm.overlayState.value = HiddenApps(true) } })
        PageRow(text(R.string.settings_wallpaper), null, active, { vm.overlayState.value = Wallpaper(true) })
        PageRow(text(R.string.page_system), null, active, { open(vm, Screen.Setup) })
        PageRow(text(R.string.page_all_settings), null, active, { systemSettings(vm.getAppContext())?.let { callback(it) } })
        PageRow(text(R.string.page_download), null, active, { open(vm, Screen.UpdateOffer) })
        PageRow(text(R.string.page_about), null, active, { open(vm, Screen.Update) })
    }
}

/** The view model's input sources, read once through InputSourcesKt when it has none yet; the hidden ones left out. */
@Composable
private fun sources(vm: LauncherViewModel): List<app.diagnostics.DisplayEntry> {
    val context = vm.getAppContext()
    LaunchedEffect(vm) {
        if (vm.getSources().isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            vm.sourcesState.value = InputSourcesKt.getInputSources(context, false) as List<app.diagnostics.DisplayEntry>
        }
    }
    return vm.getSources().filter { !it.hidden }
}

/** The TV's inputs; OK switches to one, its intent handed to [callback] (ActionRunner kind 2). */
@Composable
fun InputSourcePage(vm: LauncherViewModel, active: Boolean, callback: (Any?) -> Any?) {
    val first = remember { FocusRequester() }
    val sources = sources(vm)
    PageColumn(active, first, sources.size) {
        if (sources.isEmpty()) PageRow(text(R.string.page_no_inputs), null, active, {}, first)
        sources.forEachIndexed { index, source ->
            PageRow(source.getLabel(), source.detail ?: if (source.connected) text(R.string.page_connected) else null,
                active, { source.intent?.let { callback(it) } }, if (index == 0) first else null)
        }
    }
}

/**
 * The home screen's look, each OK flipping one setting (SettingsActionHandler kinds 1 to 6: AerialSettings' setters,
 * stored where the shelf reads them), then the input that opens at power on (ActionRunner kind 4: the view model's
 * boot target).
 */
@Composable
fun DisplaySettingsPage(vm: LauncherViewModel, active: Boolean) {
    val first = remember { FocusRequester() }
    PageColumn(active, first) {
        val large = AerialSettings.largeClock.value as Boolean
        PageRow(text(R.string.clock_size_title), text(if (large) R.string.clock_large else R.string.clock_small), active,
            { AerialSettings.setLargeClock(!large) }, first)
        val right = AerialSettings.getClockRight()
        PageRow(text(R.string.clock_position_title), text(if (right) R.string.clock_right else R.string.clock_left), active,
            { AerialSettings.setClockRight(!right) })
        val oneRow = AerialSettings.oneRowHome.value as Boolean
        PageRow(text(R.string.page_one_row), onOff(oneRow), active, { AerialSettings.setOneRowHome(!oneRow) })
        val peek = AerialSettings.peekNextRow.value as Boolean
        PageRow(text(R.string.page_peek_row), onOff(peek), active, { AerialSettings.setPeekNextRow(!peek) })
        val plate = AerialSettings.homePlate.value as Boolean
        PageRow(text(R.string.page_home_plate), onOff(plate), active, { AerialSettings.setHomePlate(!plate) })
        val names = AerialSettings.showAllNames.value as Boolean
        PageRow(text(R.string.page_all_names), onOff(names), active, { AerialSettings.setShowAllNames(!names) })
        val sources = sources(vm)
        if (sources.isNotEmpty()) PageLine(text(R.string.menu_boot_set))
        val boot = AerialSettings.bootSource.value
        sources.forEach { source ->
            PageRow(source.getLabel(), if (source.id == boot) text(R.string.menu_boot_on) else null, active,
                { vm.selectBootTarget(null, source.id) })
        }
    }
}

/** The app's version, the device and the network; OK on the version looks for an update. */
@Composable
fun AboutPage(vm: LauncherViewModel, active: Boolean) {
    val first = remember { FocusRequester() }
    val context = vm.getAppContext()
    val version = remember { runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() }
    PageColumn(active, first) {
        PageRow(text(R.string.page_version), version ?: "", active, { AppUpdater.checkForUpdates(true, true) }, first)
        PageRow(text(R.string.page_device), "${Build.MANUFACTURER} ${Build.MODEL}", active, {})
        PageRow(text(R.string.page_android), Build.VERSION.RELEASE ?: "", active, {})
        PageRow(text(R.string.page_network), vm.networkState.value.label, active, {})
    }
}

/** The app's update: the version found, its note and the download's state; OK downloads and installs it. */
@Composable
fun DownloadPage(vm: LauncherViewModel, active: Boolean) {
    val first = remember { FocusRequester() }
    val context = vm.getAppContext()
    PageColumn(active, first) {
        val latest = AppUpdater.latestVersion
        PageRow(text(R.string.page_check), latest ?: text(R.string.page_up_to_date), active,
            { AppUpdater.checkForUpdates(true, true) }, first)
        if (latest != null) {
            val state = AppUpdater.state
            PageRow(text(R.string.page_install), AppUpdater.progressText ?: state?.javaClass?.simpleName, active,
                { AppUpdater.startUpdate(context, false) })
            AppUpdater.updateNote?.let { PageLine(it) }
        }
    }
}

/** The system's settings screens, each opened through [callback] when the device has it. */
@Composable
fun SystemSettingsPage(vm: LauncherViewModel, active: Boolean, callback: (Any?) -> Any?) {
    val first = remember { FocusRequester() }
    val context = vm.getAppContext()
    fun launch(intent: Intent?) {
        if (intent != null) callback(intent)
    }
    PageColumn(active, first) {
        PageRow(text(R.string.page_network), vm.networkState.value.label, active, {
            val ethernet = vm.networkState.value.kind == ConnectionKind.Ethernet
            @Suppress("UNCHECKED_CAST")
            val intents = InputSourcesKt.getSettingsIntents(context, ethernet) as List<Intent>
            launch(InputSourcesKt.firstResolvableIntent(context, *intents.toTypedArray()))
        }, first)
        PageRow(text(R.string.page_apps), null, active,
            { launch(InputSourcesKt.resolveIntentOrNull(context, Intent(Settings.ACTION_APPLICATION_SETTINGS))) })
        PageRow(text(R.string.page_date), null, active,
            { launch(InputSourcesKt.resolveIntentOrNull(context, Intent(Settings.ACTION_DATE_SETTINGS))) })
        PageRow(text(R.string.screensaver_title), null, active,
            { launch(InputSourcesKt.resolveIntentOrNull(context, Intent(Settings.ACTION_DREAM_SETTINGS))) })
        PageRow(text(R.string.page_all_settings), null, active, { launch(systemSettings(context)) })
    }
}

/**
 * The device's own settings screen, as ActionRunner kind 3 picks it: the vendor deep link, then the vendor settings
 * service when it is exported, then the fallback intent.
 */
private fun systemSettings(context: Context): Intent? {
    InputSourcesKt.createXgimiSettingsIntent(context, "Settings://com.xgimi.misckey.main/mainPage")?.let { return it }
    val konka = Intent("com.konka.settings.action.SETTING_MAIN_VIEW").setComponent(InputSourcesKt.konkaSettingsComponent)
    val service = context.packageManager.resolveService(konka, 0)?.serviceInfo
    return if (service != null && service.exported) konka else InputSourcesKt.getSettingsFallbackIntent(context)
}

/** The screen's backlight (the view model's scale, 0..1) and the media volume (its display state), stepped by OK. */
@Composable
fun BacklightPage(vm: LauncherViewModel, active: Boolean) {
    val first = remember { FocusRequester() }
    val context = vm.getAppContext()
    LaunchedEffect(vm) {
        if (vm.scaleState.value == null) vm.setScale(context.getScreenBacklight())
        vm.displayState.value = InputSourcesKt.getVolumeState(context)
    }
    fun volume(direction: Int) {
        InputSourcesKt.adjustVolume(direction, context, false)
        vm.displayState.value = InputSourcesKt.getVolumeState(context)
    }
    PageColumn(active, first) {
        val scale = vm.scaleState.value
        PageLine("${text(R.string.page_backlight)}: ${scale?.let { "${Math.round(it * 100)}%" } ?: "—"}", 18)
        PageRow(text(R.string.page_brighter), null, active, { stepBacklight(vm, context, 1) }, first)
        PageRow(text(R.string.page_darker), null, active, { stepBacklight(vm, context, -1) })
        val display = vm.displayState.value
        PageLine("${text(R.string.page_volume)}: ${if (display.muted) "0" else display.volume} / ${display.max}", 18)
        PageRow(text(R.string.page_louder), null, active, { volume(1) })
        PageRow(text(R.string.page_quieter), null, active, { volume(-1) })
    }
}

/**
 * One backlight step to the next multiple of five percent through the system's brightness (manual mode, 0..255), read
 * back into the view model's scale: the last of SettingsActionHandler kind 7's ways, whose vendor ways (projector
 * lumens, TCL's picture manager, picture_backlight, the panel) the buttons should take once that class is in the build
 * (`SettingsActionHandler(1, vm, …, 7).invoke(direction)`).
 */
private fun stepBacklight(vm: LauncherViewModel, context: Context, direction: Int) {
    val backlight = vm.scaleState.value ?: context.getScreenBacklight() ?: return
    val percent = Math.round(backlight * 100)
    val target = ((if (direction > 0) percent / 5 + 1 else (percent + 4) / 5 - 1) * 5).coerceIn(1, 100)
    runCatching {
        Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
        Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, (target * 255 / 100).coerceAtLeast(1))
    }
    vm.setScale(context.getScreenBacklight())
}
