@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package app.core

class TokenScanner(
    private val sink: SetView,
    private val collector: ElementIterator,
) {
    suspend fun invoke(scope: SequenceScope<Any?>) {
        val words = sink.set.metadata
        // The final metadata word is never scanned; with fewer than two words the loop does not
        // run.
        val lastWordIndex = words.size - 2

        for (wordIndex in 0..lastWordIndex) {
            var bits = words[wordIndex]

            // Skip groups whose slots are all empty or deleted
            if ((bits.inv() shl 7) and bits and ALL_HIGH_BITS != ALL_HIGH_BITS) {
                // The last group may hold fewer than 8 slots
                val byteCount = 8 - ((wordIndex - lastWordIndex).inv() ushr 31)
                for (byteIndex in 0 until byteCount) {
                    // A full slot has its high bit cleared
                    if ((bits and 0xFFL) < 0x80L) {
                        // Slot index is word times 8 plus byte, e.g. word 2, byte 3 gives 19.
                        val index = (wordIndex shl 3) + byteIndex
                        // Set before yield so the consumer sees the slot of the element it was
                        // just handed.
                        collector.current = index
                        scope.yield(sink.set.elements[index])
                    }
                    bits = bits shr 8
                }

                if (byteCount != 8) return
            }
        }
    }

    private companion object {
        // 0x8080808080808080
        const val ALL_HIGH_BITS = -0x7f7f7f7f7f7f7f80L
    }
}

// TokenScanner is the first-commit copy of the element walk in androidx.collection's
// MutableScatterSet iterator (a sequence over the set's metadata words). Its two ends:

/** The set wrapper whose set is walked (MutableScatterSet's Set view). */
interface SetView {
    val set: androidx.collection.ScatterSet<Any?>
}

/** The iterator's cursor: current is the slot index of the element last yielded. */
interface ElementIterator {
    var current: Int
}
