/*
 * Lazily walks a table's index-linked chain from its head and yields each element in order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import app.core.OrderedSetOwner as Source
import app.core.OrderedSetCursor as Sink
import app.core.NullableAny as Node

internal class IndexWalker(
    private val initialSource: Source,
    private val sink: Sink
) {
    fun walk(): Sequence<Node> = sequence {
        val table = initialSource.table
        val links = table.links
        var index = table.head
        // Int.MAX_VALUE 表示链表结束；后继下标存放在链接字第 31 位起的 31 位中
        while (index != Int.MAX_VALUE) {
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            // Setting the cursor before each yield lets the consumer see the index of the element
            // it is given.
            sink.current = index
            yield(initialSource.table.elements[index])
            // The successor was read before the yield, so the walk moves on from that saved index.
            index = next
        }
    }
}
