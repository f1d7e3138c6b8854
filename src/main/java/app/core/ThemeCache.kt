package app.core

/**
 * The theme object last made from a material3 ColorScheme / Typography, kept so that reading a theme
 * composition local doesn't build a new one each time (its cached defaults, e.g. iconColors, stay).
 */
class ThemeCache<K : Any, V : Any>(private val make: (K) -> V) {
    @Volatile private var last: Pair<K, V>? = null

    fun get(key: K): V {
        val held = last
        if (held != null && held.first === key) return held.second
        val made = make(key)
        last = key to made
        return made
    }
}
