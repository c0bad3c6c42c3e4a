package com.talrora.app

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.compose.ui.graphics.Color as ComposeColor

@OptIn(ExperimentalComposeUiApi::class)
@Suppress("DEPRECATION")
/** The Compose host: content shown through setContent in an activity, the remote's keys moving focus, clicking and going back. */
@RunWith(RobolectricTestRunner::class)
class ComposeHostTest {
    @Test
    fun remoteKeysMoveFocusAndClickAndTheViewDrawsTheFrames() {
        var clicked = ""
        var backs = 0
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent {
            val first = remember { FocusRequester() }
            Row {
                for (name in listOf("Alpha", "Beta")) {
                    var focused by remember { mutableStateOf(false) }
                    BasicText(name, Modifier.size(100.dp, 50.dp)
                        .then(if (name == "Alpha") Modifier.focusRequester(first) else Modifier)
                        .onFocusChanged { focused = it.isFocused }
                        .background(if (focused) ComposeColor.Red else ComposeColor.Blue)
                        .clickable { clicked = name })
                }
            }
            LaunchedEffect(Unit) { first.requestFocus() }
            BackHandler { backs++ }
        }
        idle()
        val view = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // xhdpi: 100 dp are 200 px; Alpha is focused (red, under the focus indication's shade), Beta not (blue).
        assertEquals(listOf("red", "blue"), colours(view))

        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(listOf("blue", "red"), colours(view))
        press(activity, KeyEvent.KEYCODE_ENTER)
        assertEquals("Beta", clicked)
        press(activity, KeyEvent.KEYCODE_BACK)
        assertEquals(1, backs)
    }

    private fun colours(view: ComposeView) = listOf(10, 210).map { x ->
        val pixel = view.frame!!.getPixel(x, 10)
        if (Color.red(pixel) > 128 && Color.blue(pixel) < 64) "red" else if (Color.blue(pixel) > 128 && Color.red(pixel) < 64) "blue" else "#%08x".format(pixel)
    }

    private fun press(activity: Activity, code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
