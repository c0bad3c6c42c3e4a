@file:JvmName("PinKeys")

package app.wallpaper2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The PIN screen's keys (PinScreens, in the files' Java): what a remote key enters, and the faces of its buttons.

private fun android(event: Any?): android.view.KeyEvent? = (event as? c0.b_2)?.a

/** The remote's key (the files' key event, c0.b_2, holding the Android one) going down. */
fun isKeyDown(event: Any?): Boolean = android(event)?.action == android.view.KeyEvent.ACTION_DOWN

fun isBackspace(event: Any?): Boolean = android(event)?.keyCode.let {
    it == android.view.KeyEvent.KEYCODE_DEL || it == android.view.KeyEvent.KEYCODE_FORWARD_DEL
}

/**
 * The character a key enters into the PIN: its digit, or, for a PIN of arrows, the arrow's place on a number pad (up
 * 8, left 4, right 6, down 2); 0 for any other key.
 */
fun pinChar(event: Any?, arrows: Boolean): Char {
    val code = android(event)?.keyCode ?: return 0.toChar()
    return when (code) {
        in android.view.KeyEvent.KEYCODE_0..android.view.KeyEvent.KEYCODE_9 -> '0' + (code - android.view.KeyEvent.KEYCODE_0)
        in android.view.KeyEvent.KEYCODE_NUMPAD_0..android.view.KeyEvent.KEYCODE_NUMPAD_9 ->
            '0' + (code - android.view.KeyEvent.KEYCODE_NUMPAD_0)
        android.view.KeyEvent.KEYCODE_DPAD_UP -> if (arrows) '8' else 0.toChar()
        android.view.KeyEvent.KEYCODE_DPAD_LEFT -> if (arrows) '4' else 0.toChar()
        android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> if (arrows) '6' else 0.toChar()
        android.view.KeyEvent.KEYCODE_DPAD_DOWN -> if (arrows) '2' else 0.toChar()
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
