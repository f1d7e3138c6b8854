package app.core

/** Moves between indices of a text: the previous/next index from an offset, and the ones that have a further index beyond them (-1: none). */
interface IndexNavigator {
    fun getPreviousIndex(offset: Int): Int
    fun getNextIndex(offset: Int): Int
    fun getNextValidIndex(offset: Int): Int
    fun getPreviousValidIndex(offset: Int): Int
}
