/*
 * Suspends until a PixelCopy from this surface into the bitmap finishes, returning an integer
 * result code.
 */
package app.wallpaper2

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.Surface
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The continuation goes to PixelCopyListener. This function resumes it directly only when request
 * itself throws, and then with -1.
 */
suspend fun Surface.pixelCopy(bitmap: Bitmap): Int = suspendCancellableCoroutine { continuation ->
    val requestResult = runCatching {
        PixelCopy.request(
            this,
            bitmap,
            PixelCopyListener(continuation),
            CoroutineBridge.handler.value
        )
    }
    val failure = requestResult.isFailure
    if (failure) {
        val errorCode = -1
        continuation.resume(errorCode)
    }
}
