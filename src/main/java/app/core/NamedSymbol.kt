package app.core

/**
 * A named marker object compared by identity, as kotlinx.coroutines' internal Symbol (NONE,
 * PENDING of StateFlow). kind is the merged-class code the callers pass; it is not used.
 */
class NamedSymbol(@JvmField val symbol: String, kind: Int) {
    override fun toString(): String = "<$symbol>"
}
