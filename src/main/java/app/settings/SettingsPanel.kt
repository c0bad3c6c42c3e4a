package app.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.font.FontWeight
import app.aerial.settings.AerialSettings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.ControlCenter
import app.home.HiddenApps
import app.home.HomeDestination
import app.home.LauncherViewModel
import app.home.Screen
import app.home.Wallpaper
import com.talrora.app.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val headerTime = DateTimeFormatter.ofPattern("HH:mm")

private fun text(id: Int): String = AerialSettings.appContext?.getString(id) ?: ""

/** One entry of the panel: focusable with the remote, OK (or Enter) runs it. */
@Composable
private fun PanelButton(label: String, onClick: () -> Unit, modifier: Modifier) {
    val focused = remember { mutableStateOf(false) }
    BasicText(
        label,
        modifier
            .onFocusChanged { focused.value = it.isFocused }
            .onPreviewKeyEvent { event ->
                if (event.key == Key.DirectionCenter || event.key == Key.Enter || event.key == Key.NumPadEnter) {
                    if (event.type == KeyEventType.KeyUp) onClick()
                    true
                } else false
            }
            .focusable()
            .background(if (focused.value) Color.White else Color(0x1FFFFFFF), RoundedCornerShape(12.dp))
            .padding(horizontal = 20.dp, vertical = 12.dp),
        style = TextStyle(if (focused.value) Color(0xFF101820) else Color.White, 18.sp, FontWeight.Medium)
    )
}

private fun pageTitle(page: Screen): Int = when (page) {
    Screen.Main -> R.string.settings_main
    Screen.Inputs -> R.string.settings_inputs
    Screen.InputSettings -> R.string.settings_input_settings
    Screen.Update, Screen.UpdateOffer -> R.string.settings_update
    Screen.Setup -> R.string.settings_setup
    Screen.Member -> R.string.settings_member
}

/**
 * The control center (the overlay ControlCenter): a panel sliding in from the right while [visible], with the time
 * and the [page]'s title. The main page lists the other pages and the hidden apps and wallpaper screens, each opened
 * as the view model's overlay; Back on another page comes back to the main page, and on the main page closes the
 * panel ([onClose]). [onOpen] (the shelf's opener of an app or a settings screen) and [shelfPanelShown] come from the
 * shelf with it.
 */
@Composable
fun SettingsPanel(
    visible: Boolean,
    page: Screen,
    vm: LauncherViewModel,
    now: LocalDateTime,
    onOpen: (Any?) -> Any?,
    onClose: () -> Any?,
    shelfPanelShown: Boolean
) {
    fun open(destination: HomeDestination) {
        vm.overlayState.value = destination
    }
    AnimatedVisibility(
        visible,
        Modifier.fillMaxSize(),
        enter = fadeIn() + slideInHorizontally { it / 3 },
        exit = fadeOut() + slideOutHorizontally { it / 3 }
    ) {
        val first = remember(page) { FocusRequester() }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
            Column(
                Modifier.width(420.dp).fillMaxHeight().background(Color(0xF2141C26)).padding(32.dp)
                    .onPreviewKeyEvent { event ->
                        if (event.key == Key.Back || event.key == Key.Escape) {
                            if (event.type == KeyEventType.KeyUp) {
                                if (page == Screen.Main) onClose() else open(ControlCenter(Screen.Main, 0))
                            }
                            true
                        } else false
                    },
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                BasicText(now.format(headerTime), style = TextStyle(Color(0xB3FFFFFF), 18.sp))
                BasicText(text(pageTitle(page)), style = TextStyle(Color.White, 28.sp))
                if (page == Screen.Main) {
                    val entries = listOf<Pair<Int, HomeDestination>>(
                        R.string.settings_inputs to ControlCenter(Screen.Inputs, 0),
                        R.string.settings_input_settings to ControlCenter(Screen.InputSettings, 0),
                        R.string.settings_hidden_apps to HiddenApps(true),
                        R.string.settings_wallpaper to Wallpaper(true),
                        R.string.settings_update to ControlCenter(Screen.Update, 0),
                        R.string.settings_setup to ControlCenter(Screen.Setup, 0),
                        R.string.settings_member to ControlCenter(Screen.Member, 0)
                    )
                    entries.forEachIndexed { index, (label, destination) ->
                        PanelButton(
                            text(label), { open(destination) },
                            (if (index == 0) Modifier.focusRequester(first) else Modifier).fillMaxWidth()
                        )
                    }
                } else {
                    PanelButton(text(R.string.settings_back), { open(ControlCenter(Screen.Main, 0)) },
                        Modifier.focusRequester(first))
                }
            }
        }
        LaunchedEffect(first) { runCatching { first.requestFocus() } }
    }
}
