package app.installer

import androidx.compose.runtime.mutableStateOf

/** Names the user gave tiles, by tile key, in place of the apps' own labels. */
object LabelOverrides {
    val state = mutableStateOf<Map<String, String>>(emptyMap())
}
