package app.wallpaper2

import android.content.Context
import app.main.StateHolder
import kotlin.coroutines.Continuation

/**
 * produceState's producer for the storage card (ScreenComposablesKt.StorageInfoCard): runs StateLoader with its
 * case on the produce scope, whose value is the card's state. The continuation slot is the compiled lambda's and
 * stays unused.
 */
class StateLoader(private val context: Context, completion: Continuation<*>?, private val case: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        StateLoader(case, context, scope as StateHolder)
    }
}
