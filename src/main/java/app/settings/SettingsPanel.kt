package app.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import app.home.ControlCenter
import app.home.LauncherViewModel
import app.home.Screen
import app.main.Composer
import app.offers.ui.OfferVisibilityContent
import java.time.LocalDateTime

/**
 * The control center (the overlay ControlCenter): a panel sliding in from the right while [visible], its column
 * (OfferVisibilityContent) showing the [page] (ModeContent: the page of each Screen, [now] on the main page, [onOpen]
 * the shelf's opener of an app or a settings screen). Back on another page comes back to the main page, and on the
 * main page closes the panel ([onClose]). [shelfPanelShown] comes from the shelf with it.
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
    AnimatedVisibility(
        visible,
        Modifier.fillMaxSize(),
        enter = fadeIn() + slideInHorizontally { it / 3 },
        exit = fadeOut() + slideOutHorizontally { it / 3 }
    ) {
        Box(
            Modifier.fillMaxSize().onPreviewKeyEvent { event ->
                if (event.key == Key.Back || event.key == Key.Escape) {
                    if (event.type == KeyEventType.KeyUp) {
                        if (page == Screen.Main) onClose() else vm.overlayState.value = ControlCenter(Screen.Main, 0)
                    }
                    true
                } else false
            },
            contentAlignment = Alignment.CenterEnd
        ) {
            Composer.function3(OfferVisibilityContent(page, vm, now, visible, onOpen as l3.c_2))
                .invoke(k.w_2(this@AnimatedVisibility), Composer.of(currentComposer), 0)
        }
    }
}
