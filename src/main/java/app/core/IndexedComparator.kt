package app.core

/**
 * Orders int ranges by their first value. kind is the merged-comparator code the caller passes
 * (21, ranges by start); it is not used.
 */
class IndexedComparator(kind: Int) : Comparator<IntRange> {
    override fun compare(a: IntRange, b: IntRange): Int = a.first.compareTo(b.first)
}
