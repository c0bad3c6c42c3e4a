/*
 * Loads and shows account status. It first shows a cached text, or the given status if the cache
 * is empty. Next it applies a fetched result, then tries a fresh fetch and a fallback fetch up to
 * four times. AerialPanel.parseUserInfo splits each successful response into three values written
 * to the three MutableState holders. Between failed attempts it polls
 * ActivationManager.changeCount, so a retry starts early once the counter moves.
 */
package app.offers.ui

import android.content.Context
import app.main.MutableState
import app.aerial.ActivationManager
import app.aerial2.AerialPanel
import app.offers.ui.CacheSizeLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SessionSyncCoroutine internal constructor(private val token: String, private val account: String, private val context: Context, private val status: String, private val accountLiveData: MutableState, private val refreshLiveData: MutableState, private val purchaseToken: MutableState, private val orderId: String, private val productId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val text = withContext(Dispatchers.IO) { CacheSizeLoader.readCached(context) }
        // This local shadows the constructor's status; later parseUserInfo calls receive the
        // cached text when it is non-empty.
        val status = text.ifEmpty { status }
        accountLiveData.setValue(status)
        val parsed = withContext(Dispatchers.IO) { CacheSizeLoader.fetch(context) }
        // A successful first fetch does not return, so the loop below still runs and may overwrite
        // these three values.
        if (parsed.optBoolean("ok", false)) {
            val user = AerialPanel.parseUserInfo(parsed, status, token, account)
            accountLiveData.setValue(user.first)
            refreshLiveData.setValue(user.second)
            purchaseToken.setValue(user.third)
        }
        var seenChange = ActivationManager.changeCount.get()
        // Attempts 0 to 3 each try the fresh fetch, then the fallback; the first response with ok
        // true ends the coroutine.
        for (attempt in 0 until 4) {
            val response = withContext(Dispatchers.IO) { CacheSizeLoader.fetchFresh(context) }
            if (response.optBoolean("ok", false)) {
                val user = AerialPanel.parseUserInfo(response, status, token, account)
                accountLiveData.setValue(user.first)
                refreshLiveData.setValue(user.second)
                purchaseToken.setValue(user.third)
                return
            }
            val retried = withContext(Dispatchers.IO) { CacheSizeLoader.fetchFallback(context) }
            if (retried.optBoolean("ok", false)) {
                val user = AerialPanel.parseUserInfo(retried, status, token, account)
                accountLiveData.setValue(user.first)
                refreshLiveData.setValue(user.second)
                purchaseToken.setValue(user.third)
                return
            }
            if (attempt == 3) {
                // Last attempt: show an error text chosen from the first response's message
                val msg = response.optString("msg", "")
                // "network" and an empty msg give orderId; any other non-empty msg, including the
                // two token cases, gives productId.
                refreshLiveData.setValue(
                    when (msg) {
                        "network" -> orderId
                        "token_invalid", "not_logged_in" -> productId
                        else -> if (msg.isNotEmpty()) productId else orderId
                    }
                )
                // this.status is the constructor value, not the cached text.
                purchaseToken.setValue(this.status)
            } else {
                // Wait up to 8 x 400 ms for the change counter to move before retrying
                var waits = 0
                // The wait lasts at most 3.2 s and ends early once the counter differs from
                // seenChange.
                while (waits < 8 && ActivationManager.changeCount.get() == seenChange) {
                    delay(400L)
                    waits++
                }
                seenChange = ActivationManager.changeCount.get()
            }
        }
    }
}
