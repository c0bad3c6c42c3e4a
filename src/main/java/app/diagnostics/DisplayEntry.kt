package app.diagnostics

import android.content.Intent

/** One of the TV's inputs (HDMI, tuner, …): its id, name, detail line, kind and the intent that switches to it. */
data class DisplayEntry(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val detail: String?,
    @JvmField val type: InputType,
    @JvmField val intent: Intent
)
