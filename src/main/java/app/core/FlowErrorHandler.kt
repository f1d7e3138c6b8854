/*
 * Works as a suspending error callback for a flow: it normalizes the incoming throwable through
 * RangeUtils, passes it with the handler list and collector to ErrorHandlers.handle, then returns
 * the normalized throwable.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class FlowErrorHandler(
    private val handlers: List<Any?>,
    private val switchId: Int,
) : suspend (FlowCollector<Any?>?, Throwable?) -> Throwable? {
    override suspend fun invoke(collector: FlowCollector<Any?>?, cause: Throwable?): Throwable? {
        var throwable = cause
        if (switchId == 0) {
            throwable = RangeUtils.normalize(throwable)
            ErrorHandlers.handle(handlers, throwable, collector)
        } else {
            throwable = RangeUtils.normalize(throwable)
            ErrorHandlers.handle(handlers, throwable, collector)
        }
        return throwable
    }
}
