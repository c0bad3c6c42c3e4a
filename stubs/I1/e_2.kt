// Stands in for media3's BasePlayer under its short name: b = getCurrentMediaItem, d = isPlaying, l/m = seek to the
// next/previous item. It is the film overlay's o1.Clock.
package I1

import androidx.media3.common.Player

abstract class e_2 : o1.Clock(), Player {
    fun b(): f1.z_2? = currentMediaItem as f1.z_2?

    fun d(): Boolean = isPlaying

    override fun l() = seekToNextMediaItem()

    override fun m() = seekToPreviousMediaItem()
}
