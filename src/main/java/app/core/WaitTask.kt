/*
 * Waits on a WaitTarget: variant 0 calls await(1), and any other variant calls
 * awaitAtMost(Int.MAX_VALUE), returning that result.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

/** 协程体：按 [variant] 等待目标，返回等待的结果。 */
class WaitTask(
    private val target: WaitTarget,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (variant) {
            0 -> target.await(1)
            else -> target.awaitAtMost(Int.MAX_VALUE)
        }
}
