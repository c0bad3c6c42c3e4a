// Stands for androidx.compose.ui.focus.FocusRequester (a final class) under its short name: it holds the real one
// (field real), which the focus forwarders hand the served Compose. b(requester) = requestFocus, c = FocusRequester.Cancel.
package R

import androidx.compose.ui.focus.FocusRequester

class t_2 @JvmOverloads constructor(@JvmField val real: FocusRequester = FocusRequester()) {
    companion object {
        @JvmField
        val c: t_2 = t_2(FocusRequester.Cancel)

        @JvmStatic
        fun b(requester: t_2) {
            requester.real.requestFocus()
        }

        /** The real requester behind a files' one. */
        @JvmStatic
        fun real(requester: Any?): FocusRequester? = if (requester is t_2) requester.real else requester as FocusRequester?
    }
}
