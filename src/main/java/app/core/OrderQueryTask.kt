package app.core

import kotlinx.coroutines.CoroutineScope
import app.core.SessionSyncService as OrderQueryHost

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

    /** The launch site passes (host, completion, variant), as the compiled lambda's constructor took them. */
    constructor(host: OrderQueryHost, completion: Any?, variant: Int) : this(host, variant)
}
