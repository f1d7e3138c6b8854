@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.collection.OrderedScatterSet

// The parts of androidx.collection's MutableOrderedScatterSet iterator that IndexWalker (its
// first-commit copy) walks: the set, and the iterator's current index.

/** The owner of the set being walked (the set wrapper): table is the set. */
interface OrderedSetOwner {
    val table: OrderedScatterSet<Any?>
}

/** The iterator's cursor: current is the slot index of the element last handed out. */
interface OrderedSetCursor {
    var current: Int
}

/** OrderedScatterSet.nodes: per slot, the packed previous/next links of the insertion order. */
val OrderedScatterSet<*>.links: LongArray
    get() = nodes
