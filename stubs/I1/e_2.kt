// Stands in for media3's BasePlayer under its short name: b = getCurrentMediaItem, d = isPlaying.
package I1

import androidx.media3.common.Player

abstract class e_2 : Player {
    fun b(): f1.z_2? = currentMediaItem as f1.z_2?

    fun d(): Boolean = isPlaying
}
