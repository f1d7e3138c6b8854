package app.core

/**
 * GUESS: a value entry of a composition-local map (ProviderValueMap's values): a fixed [value], or
 * a [source] read on demand. Written from its callers (ArgumentFactory's constants 12 and 13 read
 * `value` and `source.read()`; ProviderValueMap only casts to it).
 */
interface ValueEntry {
    val value: Any?
    val source: Source

    fun interface Source {
        fun read(): Any?
    }
}
