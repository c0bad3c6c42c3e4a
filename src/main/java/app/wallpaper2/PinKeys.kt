@file:JvmName("PinKeys")

package app.wallpaper2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The PIN screen's keys (PinScreens, in the files' Java): what a remote key enters, and the faces of its buttons.

private val digitKeys = listOf(Key.Zero, Key.One, Key.Two, Key.Three, Key.Four, Key.Five, Key.Six, Key.Seven, Key.Eight, Key.Nine)
private val padKeys = listOf(
    Key.NumPad0, Key.NumPad1, Key.NumPad2, Key.NumPad3, Key.NumPad4, Key.NumPad5, Key.NumPad6, Key.NumPad7, Key.NumPad8,
    Key.NumPad9
)

fun isKeyDown(event: Any?): Boolean = event is KeyEvent && event.type == KeyEventType.KeyDown

fun isBackspace(event: Any?): Boolean = event is KeyEvent && (event.key == Key.Backspace || event.key == Key.Delete)

/**
 * The character a key enters into the PIN: its digit, or, for a PIN of arrows, the arrow's place on a number pad (up
 * 8, left 4, right 6, down 2); 0 for any other key.
 */
fun pinChar(event: Any?, arrows: Boolean): Char {
    if (event !is KeyEvent) return 0.toChar()
    val digit = digitKeys.indexOf(event.key).takeIf { it >= 0 } ?: padKeys.indexOf(event.key)
    if (digit >= 0) return '0' + digit
    if (!arrows) return 0.toChar()
    return when (event.key) {
        Key.DirectionUp -> '8'
        Key.DirectionLeft -> '4'
        Key.DirectionRight -> '6'
        Key.DirectionDown -> '2'
        else -> 0.toChar()
    }
}

/** A key button's label: a digit, a choice or the backspace sign. */
@Composable
fun PinKeyLabel(text: String) {
    BasicText(text, style = TextStyle(Color.White, 26.sp, FontWeight.Medium))
}

/** A key button's face: its content centred in a square of [size] dp (or its own size when 0). */
@Composable
fun PinKeyFace(size: Float, content: @Composable () -> Unit) {
    Box(if (size > 0f) Modifier.size(size.dp) else Modifier.size(72.dp), contentAlignment = Alignment.Center) {
        content()
    }
}
