// Stands in for media3's TrackSelectionParameters (not served): which track types are off. The MediaPlayer player
// mutes its audio when the audio type is off.
package androidx.media3.common

class TrackSelectionParameters(private val disabledTypes: Set<Int>) {
    fun isTrackTypeDisabled(trackType: Int): Boolean = trackType in disabledTypes

    fun buildUpon(): Builder = Builder(disabledTypes)

    class Builder(disabledTypes: Set<Int>) {
        private val disabled = HashSet(disabledTypes)

        fun setTrackTypeDisabled(trackType: Int, disabled: Boolean): Builder = apply {
            if (disabled) this.disabled.add(trackType) else this.disabled.remove(trackType)
        }

        fun build(): TrackSelectionParameters = TrackSelectionParameters(disabled.toSet())
    }
}
