package app.core

/**
 * A run of entries ordered by ascending start, searched by AuthUtils.binarySearchIndex (fontbox's
 * CFF FDSelect format 3 ranges keep their first glyph ids this way; that class is private there).
 */
class SortedEntries(@JvmField val items: List<StartEntry>) {
    val size: Int
        get() = items.size
}

/** One entry of a SortedEntries run: the first glyph id it covers. */
class StartEntry(@JvmField val start: Int)
