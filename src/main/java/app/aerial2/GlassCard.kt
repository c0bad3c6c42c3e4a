// The app's focusable card (AerialPanel.ClickableCard and focusableCard, o3.a_2.i: one function R8 merged into those
// classes), written from its callers: a card the remote focuses and clicks, scaled up while focused, whose content (a
// row's, its scope the files' r.n_2) gets the card's GlassPressState (hovered while focused, pressed while pressed) to
// draw itself with.
@file:JvmName("GlassCard")

package app.aerial2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import app.task.GlassPressState

/**
 * onClick runs on a click (the remote's OK); focusRequester, when given, lets the caller move focus here; focusedScale is
 * the card's scale while focused; onFocusChange hears each focus change.
 */
@Composable
fun ClickableCard(
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    focusedScale: Float = 1.05f,
    onFocusChange: ((Boolean) -> Any?)? = null,
    content: @Composable (r.n_2, GlassPressState) -> Unit,
) {
    val state = remember { GlassPressState() }
    val interactions = remember { MutableInteractionSource() }
    LaunchedEffect(interactions) {
        interactions.interactions.collect {
            when (it) {
                is PressInteraction.Press -> state.pressed.value = true
                is PressInteraction.Release, is PressInteraction.Cancel -> state.pressed.value = false
            }
        }
    }
    val scale by animateFloatAsState(if (state.isFocused()) focusedScale else 1f)
    // The card is as wide as its content asks (a full-width row fills what its column gives; options side by side
    // share their row), unless the caller's modifier sets its width.
    Row(
        modifier
            .width(IntrinsicSize.Max)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .onFocusChanged {
                if (it.isFocused != state.isFocused()) {
                    state.setHovered(it.isFocused)
                    onFocusChange?.invoke(it.isFocused)
                }
            }
            .clickable(interactionSource = interactions, indication = null, enabled = enabled) { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content(r.rowScope(this), state)
    }
}
