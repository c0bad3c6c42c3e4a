// Forwards to androidx.compose.ui.focus.FocusRequester's members under its short name (the files hold the real
// FocusRequester): b(requester) = requestFocus (hidden from Java), c = FocusRequester.Cancel.
@file:JvmName("t_2")

package R

import androidx.compose.ui.focus.FocusRequester

@JvmField
val c: FocusRequester = FocusRequester.Cancel

fun b(requester: FocusRequester) {
    requester.requestFocus()
}
