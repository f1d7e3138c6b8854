/*
 * Holds an immutable coroutine context as a chain that leans left: each node keeps its newest
 * element in element and the older rest in left. The chain always ends in a single Element,
 * because plus and minusKey return a bare element instead of wrapping an empty left. Lookups walk
 * from the newest node leftward, fold visits oldest first, and plus and minusKey build new nodes
 * rather than changing existing ones.
 */
package app.core

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folding left first gives oldest-to-newest order, which toString shows directly.
        return operation(left.fold(initial, operation), element)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var context = this
        while (true) {
            val element = context.element[key]
            if (element != null) return element

            // The loop steps node by node instead of recursing, and the last left is a plain
            // context that answers through its own get.
            val nextContext = context.left
            if (nextContext is CombinedContext) {
                context = nextContext
            } else {
                return nextContext[key]
            }
        }
    }


    override fun plus(context: CoroutineContext): CoroutineContext {
        // 如果传入的实例是 EmptyCoroutineContext，直接返回当前实例，避免生成无意义的 CombinedContext 节点
        return if (context === EmptyCoroutineContext) this else {
            // Example: this is [A, B] and A2 shares A's key; minusKey leaves just B, so the result
            // is [B, A2], with the replacement moved to the newest end.
            context.fold<CoroutineContext>(this) { acc, element ->
                // 如果当前累积的 acc 里已经存在相同的 key，则剔除旧的，保留新的。
                val removed = acc.minusKey(element.key)
                // An emptied accumulator yields the bare element, so no node is ever built with an
                // empty left.
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    CombinedContext(element, removed)
                }
            }
        }
    }

    /** 根据 key 移除指定元素 */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val leftRemoved = this.element[key]
        // A match in this node's own element drops the node and keeps only the older chain.
        if (leftRemoved != null) {
             // 找到了要删除的 Key，直接返回未被包裹的左侧父节点
             return left
        } else {
             val newLeft = left.minusKey(key)
             // This compares identity, not equality: minusKey hands back the same instance when
             // nothing was removed, so an unchanged tree is reused.
             if (newLeft === left) {
                 // 依然没找到，原树保留不变
                 return this
             } else if (newLeft === EmptyCoroutineContext) {
                 // 剩下的大树已经被拆成空了，把当前 key 保留，返回单节点
                 return element
             } else {
                 // 左侧移除了元素，重构组合树
                 return CombinedContext(element, newLeft)
             }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Equal sizes, and every element of this found in other, means the same elements in any
        // order.
        if (other.size() != size()) return false
        var context = this
        while (true) {
            val otherElement = context.element
            if (other[otherElement.key] != otherElement) return false
            
            val nextContext = context.left
            if (nextContext is CombinedContext) {
                context = nextContext
            } else {
                // The cast holds because the chain ends in a single Element.
                val leftElement = nextContext as CoroutineContext.Element
                return other[leftElement.key] == leftElement
            }
        }
    }

    private fun size(): Int {
        // Starts at 2 for this node's element plus the final single element; for [A, B, C] one
        // more CombinedContext is found, giving 3.
        var index = 2
        var context = this.left
        while (context is CombinedContext) {
            index++
            context = context.left
        }
        return index
    }

    override fun hashCode(): Int {
        // Summing the hashes makes the result independent of order, matching equals.
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        // Elements are joined oldest first with no separator.
        return "[" + fold("") { acc, element -> acc + element.toString() } + "]"
    }

}
