package app.installer

import android.graphics.drawable.Drawable

/** A tile drawn otherwise than from its app's banner: a given icon at [width] by [height], or ([adaptiveOnly]) the app's icon even where it has a banner. */
class TileOverride(
    @JvmField val overrideIcon: Drawable?,
    @JvmField val width: Int?,
    @JvmField val height: Int?,
    @JvmField val adaptiveOnly: Boolean
)

/** The tile overrides by package name. */
object TileOverrides {
    @JvmField
    val byPackage: MutableMap<String, TileOverride> = java.util.concurrent.ConcurrentHashMap()
}
