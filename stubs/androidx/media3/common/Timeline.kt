// Stands in for media3's Timeline (not served): the playlist's window count (o, its short name).
package androidx.media3.common

class Timeline(val windowCount: Int) {
    fun isEmpty(): Boolean = windowCount == 0

    /** Short name: o = getWindowCount. */
    fun o(): Int = windowCount
}
