@file:JvmName("SettingsPanelBody")

package app.ui.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.canvas.BackdropInfo
import app.functions.Action
import app.functions.Function1
import app.main.Composer
import app.offers.ui.SettingsContent
import com.talrora.app.R

/**
 * ScreenComposablesKt.SettingsOverlay's panel (SettingsPanelContent), a scrolling column: the wallpaper album (which
 * takes the focus as the panel opens), the screensaver's modes (its card starts the screensaver, [onStartScreensaver])
 * and settings (SettingsContent's group), the setting groups the class keeps (ScreenComposablesKt.lambda_1, 2, 3 and
 * 5: wallpaper motion, clock and weather, focus, power and effects, motion), the PIN lock's Off/On rows ([onPin]), the
 * hidden apps ([selection] of them; [onHiddenApps] lists them), the storage card, the phone's access card once its
 * [address] is known (with its [qr]) and the weather line. The focused row's note (what a group hands its rows as
 * their onFocus) shows under them.
 */
@Composable
fun SettingsPanelBody(
    selection: Int,
    onHiddenApps: Action,
    onStartScreensaver: Action,
    context: Context,
    onPin: Function1,
    address: String?,
    qr: BackdropInfo?
) {
    val note = remember { mutableStateOf<String?>(null) }
    val onNote = remember { l3.c_2 { note.value = it as String?; Unit } }
    val clearNote = remember { Action { note.value = null; Unit } }
    Column(
        Modifier.width(460.dp).fillMaxHeight().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        val composer = Composer.of(currentComposer)
        ScreenComposablesKt.AlbumList(0, composer)
        ScreenComposablesKt.ScreensaverModeOptions(onStartScreensaver, composer, 0)
        SettingsContent(onStartScreensaver, 1, context).k(r.s_2.INSTANCE, onNote, composer, 0)
        for (group in listOf(ScreenComposablesKt.lambda_1, ScreenComposablesKt.lambda_2, ScreenComposablesKt.lambda_3,
            ScreenComposablesKt.lambda_5)) {
            group.invoke(r.s_2.INSTANCE, onNote, composer, 0)
        }
        ScreenComposablesKt.SectionTitle(R.string.settings_pin, composer, 0)
        ScreenComposablesKt.BooleanOptions(onPin, clearNote, composer, 0)
        ScreenComposablesKt.SectionHeader(context.getString(R.string.settings_hidden_count, selection), onHiddenApps,
            composer, 0)
        ScreenComposablesKt.StorageInfoCard(0, composer)
        if (address != null) ScreenComposablesKt.RemoteAccessCard(address, qr, composer, 0)
        ScreenComposablesKt.WeatherLine(0, composer)
        note.value?.let { BasicText(it, style = TextStyle(Color(0xB3FFFFFF), 15.sp)) }
    }
}
