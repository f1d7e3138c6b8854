package app.core

import kotlinx.coroutines.CoroutineScope

/** 协程体：按 [variant] 执行宿主的两种查询之一。 */
class OrderQueryTask(
    private val host: OrderQueryHost,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only 0 runs the primary query; any other value runs the secondary.
        when (variant) {
            0 -> host.runPrimaryQuery()
            else -> host.runSecondaryQuery()
        }
    }
}
