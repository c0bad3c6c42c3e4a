// Forwards to Compose's BackHandler (ui-backhandler): backHandler(enabled, onBack).
@file:JvmName("BackHandlers")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.back

import androidx.compose.runtime.Composable
import androidx.compose.ui.backhandler.BackHandler

@Composable
fun backHandler(enabled: Boolean, onBack: () -> Any?) {
    BackHandler(enabled) { onBack() }
}
