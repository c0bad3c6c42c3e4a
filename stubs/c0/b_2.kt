// Stands for androidx.compose.ui.input.key.KeyEvent boxed under its short name: a = the Android KeyEvent (its native
// event on Android). On desktop the scene's event carries an AWT-coded Key: of() gives the Android event the host put in
// as the native event (the scene's key event holds it), or else one made from the event's type and key, with the
// Android key code.
package c0

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class b_2(@JvmField val a: AndroidKeyEvent) {
    companion object {
        @JvmStatic
        fun of(event: KeyEvent): b_2 {
            val native = event.nativeKeyEvent
            if (native is AndroidKeyEvent) return b_2(native)
            val inner = runCatching { native.javaClass.getMethod("getNativeEvent").invoke(native) }.getOrNull()
            if (inner is AndroidKeyEvent) return b_2(inner)
            val action = if (event.type == KeyEventType.KeyDown) AndroidKeyEvent.ACTION_DOWN else AndroidKeyEvent.ACTION_UP
            val now = android.os.SystemClock.uptimeMillis()
            return b_2(AndroidKeyEvent(now, now, action, androidCode(event.key), 0))
        }

        private val CODES: Map<Key, Int> by lazy {
            val codes = mutableMapOf(
                Key.DirectionUp to AndroidKeyEvent.KEYCODE_DPAD_UP,
                Key.DirectionDown to AndroidKeyEvent.KEYCODE_DPAD_DOWN,
                Key.DirectionLeft to AndroidKeyEvent.KEYCODE_DPAD_LEFT,
                Key.DirectionRight to AndroidKeyEvent.KEYCODE_DPAD_RIGHT,
                Key.DirectionCenter to AndroidKeyEvent.KEYCODE_DPAD_CENTER,
                Key.Enter to AndroidKeyEvent.KEYCODE_ENTER,
                Key.NumPadEnter to AndroidKeyEvent.KEYCODE_NUMPAD_ENTER,
                Key.Back to AndroidKeyEvent.KEYCODE_BACK,
                Key.Escape to AndroidKeyEvent.KEYCODE_ESCAPE,
                Key.Menu to AndroidKeyEvent.KEYCODE_MENU,
                Key.SystemHome to AndroidKeyEvent.KEYCODE_HOME,
                Key.Backspace to AndroidKeyEvent.KEYCODE_DEL,
                Key.Delete to AndroidKeyEvent.KEYCODE_FORWARD_DEL,
                Key.Spacebar to AndroidKeyEvent.KEYCODE_SPACE,
                Key.Tab to AndroidKeyEvent.KEYCODE_TAB,
                Key.PageUp to AndroidKeyEvent.KEYCODE_PAGE_UP,
                Key.PageDown to AndroidKeyEvent.KEYCODE_PAGE_DOWN,
                Key.MoveHome to AndroidKeyEvent.KEYCODE_MOVE_HOME,
                Key.MoveEnd to AndroidKeyEvent.KEYCODE_MOVE_END,
                Key.VolumeUp to AndroidKeyEvent.KEYCODE_VOLUME_UP,
                Key.VolumeDown to AndroidKeyEvent.KEYCODE_VOLUME_DOWN,
                Key.VolumeMute to AndroidKeyEvent.KEYCODE_VOLUME_MUTE,
                Key.MediaPlayPause to AndroidKeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                Key.MediaPlay to AndroidKeyEvent.KEYCODE_MEDIA_PLAY,
                Key.MediaPause to AndroidKeyEvent.KEYCODE_MEDIA_PAUSE,
                Key.MediaStop to AndroidKeyEvent.KEYCODE_MEDIA_STOP,
                Key.MediaNext to AndroidKeyEvent.KEYCODE_MEDIA_NEXT,
                Key.MediaPrevious to AndroidKeyEvent.KEYCODE_MEDIA_PREVIOUS,
                Key.MediaFastForward to AndroidKeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                Key.MediaRewind to AndroidKeyEvent.KEYCODE_MEDIA_REWIND,
                Key.ChannelUp to AndroidKeyEvent.KEYCODE_CHANNEL_UP,
                Key.ChannelDown to AndroidKeyEvent.KEYCODE_CHANNEL_DOWN,
                Key.Search to AndroidKeyEvent.KEYCODE_SEARCH,
                Key.Info to AndroidKeyEvent.KEYCODE_INFO,
                Key.Guide to AndroidKeyEvent.KEYCODE_GUIDE,
                Key.Settings to AndroidKeyEvent.KEYCODE_SETTINGS,
                Key.TvInput to AndroidKeyEvent.KEYCODE_TV_INPUT,
            )
            val digits = listOf(Key.Zero, Key.One, Key.Two, Key.Three, Key.Four, Key.Five, Key.Six, Key.Seven, Key.Eight, Key.Nine)
            digits.forEachIndexed { i, key -> codes[key] = AndroidKeyEvent.KEYCODE_0 + i }
            val pad = listOf(Key.NumPad0, Key.NumPad1, Key.NumPad2, Key.NumPad3, Key.NumPad4, Key.NumPad5, Key.NumPad6,
                Key.NumPad7, Key.NumPad8, Key.NumPad9)
            pad.forEachIndexed { i, key -> codes[key] = AndroidKeyEvent.KEYCODE_NUMPAD_0 + i }
            val letters = listOf(Key.A, Key.B, Key.C, Key.D, Key.E, Key.F, Key.G, Key.H, Key.I, Key.J, Key.K, Key.L, Key.M,
                Key.N, Key.O, Key.P, Key.Q, Key.R, Key.S, Key.T, Key.U, Key.V, Key.W, Key.X, Key.Y, Key.Z)
            letters.forEachIndexed { i, key -> codes[key] = AndroidKeyEvent.KEYCODE_A + i }
            codes
        }

        /** The Android key code for a Compose key (KEYCODE_UNKNOWN when it has none). */
        @JvmStatic
        fun androidCode(key: Key): Int = CODES[key] ?: AndroidKeyEvent.KEYCODE_UNKNOWN
    }
}
