// compile-only: named by ScreensaverCoroutine kind 2, which no file builds; no caller shows what it does (a load of
// a T.h_2 on Dispatchers.Default from the source, the density and the size state; lambda group kind 0).
package app.wallpaper2

import kotlin.coroutines.Continuation

class ImageLoadTask(
    val source: S.c_2?,
    val density: F0.c_2,
    val size: A.l0_2,
    completion: Continuation<*>?,
    val kind: Int,
)
