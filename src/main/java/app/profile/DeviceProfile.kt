package app.profile

import android.content.Context
import android.os.Build
import app.diagnostics.SourceLabelConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * The input-source settings of this device's model: the entry of assets/device_profiles.json (a JSON
 * array of objects) whose "models" list names Build.MODEL, read into a [SourceLabelConfig]; an empty
 * one when no entry names it. The answer is kept in SourceLabelConfig.cachedLoader, keyed by the model.
 */
object DeviceProfile {
    /** The profile in use and where it came from ("device_profiles.json" or "none"). */
    class Match(@JvmField val source: String, @JvmField val config: SourceLabelConfig)

    @JvmStatic
    fun match(context: Context): Match {
        val cached = SourceLabelConfig.cachedLoader
        if (cached != null && cached.first == Build.MODEL) return cached.second as Match
        val profile = runCatching {
            JSONArray(context.assets.open("device_profiles.json").bufferedReader().use { it.readText() })
        }.getOrNull()?.let { list ->
            (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull { entry ->
                entry.optJSONArray("models")?.let { models -> (0 until models.length()).any { models.optString(it) == Build.MODEL } } == true
            }
        }
        val match = if (profile == null) Match("none", SourceLabelConfig(emptySet<Int>(), emptyMap<Int, String>(), emptyMap<Int, Int>(), emptyMap<Int, Int>(), false))
        else Match("device_profiles.json", parse(profile))
        SourceLabelConfig.cachedLoader = Pair(Build.MODEL, match)
        return match
    }

    @JvmStatic
    fun get(context: Context): SourceLabelConfig = match(context).config

    private fun parse(json: JSONObject): SourceLabelConfig {
        fun ints(key: String): Map<Int, Int> = json.optJSONObject(key)?.let { o -> o.keys().asSequence().associate { it.toInt() to o.getInt(it) } } ?: emptyMap()
        val hidden = json.optJSONArray("hidden")?.let { a -> (0 until a.length()).map { a.getInt(it) }.toSet() } ?: emptySet()
        val labels = json.optJSONObject("labels")?.let { o -> o.keys().asSequence().associate { it.toInt() to o.getString(it) } } ?: emptyMap()
        return SourceLabelConfig(hidden, labels, ints("xiaomiSources"), ints("xiaomiFallbackSources"), json.optBoolean("ignoresPictureBacklight"))
    }
}
