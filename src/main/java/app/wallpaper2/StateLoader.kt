/*
 * Maps case 0 to Primary and any other case to Secondary, which selects loader argument 5 or 6.
 * The loader runs on Dispatchers.IO, and its result is written to the holder after withContext
 * resumes.
 */
package app.wallpaper2

import android.content.Context
import app.main.StateHolder
import app.offers.ui.CacheSizeLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a value on the IO dispatcher and stores it in [mutableRef].
 */
public suspend fun StateLoader(case: Int, context: Context, mutableRef: StateHolder) {
    val screen = if (case == 0) ScreenMode.Primary else ScreenMode.Secondary
    val ioDeferred = withContext(Dispatchers.IO,
        CacheSizeLoader(context, null, if (screen == ScreenMode.Primary) 5 else 6) as suspend CoroutineScope.() -> Any?
    )
    mutableRef.value = ioDeferred
}
