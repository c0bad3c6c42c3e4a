// Stands in for media3's PlaybackException under its short name: h = errorCode, a() = getErrorCodeName. The player's
// errors are these.
package f1

import androidx.media3.common.PlaybackException

class H_2(message: String?, cause: Throwable?, errorCode: Int) : PlaybackException(message, cause, errorCode) {
    @JvmField val h: Int = errorCode

    fun a(): String = errorCodeName
}
