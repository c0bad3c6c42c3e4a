// Stands for an R8 lambda group of frame callbacks (withFrameNanos' onFrame), one case per kind; kind 7
// (SelectionUpdateJob, ScreensaverCoroutine): nothing to do but let the frame pass.
package l

class g0_2(@JvmField val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = when (kind) {
        7 -> Unit
        else -> throw IllegalStateException("kind $kind")
    }
}
