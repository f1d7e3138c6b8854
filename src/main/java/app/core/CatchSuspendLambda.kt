/*
 * Runs one of three pipeline interceptor bodies, chosen by caseIndex. Cases 0 and 1 proceed and
 * hand any failure, together with the request, to block. Any other value lets block drive
 * proceeding itself.
 */
package app.core

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext

class CatchSuspendLambda(
    private val caseIndex: Int,
    private val block: suspend (Any?, Any?) -> Any?,
) {
    suspend fun invoke(value: PipelineContext<*, *>, subject: Any?) {
        when (caseIndex) {
            0 -> try {
                value.proceed()
            } catch (failure: Throwable) {
                // The handler may return a replacement error to throw instead
                val output = block((value.context as HttpClientCall).request, failure) as Throwable?
                if (output != null) throw output
            }

            1 -> try {
                value.proceed()
            } catch (failure: Throwable) {
                // Works like case 0, but the request comes from the builder wrapped in
                // BuilderRequest; when block returns null the failure is swallowed.
                val output = block(BuilderRequest(value.context as HttpRequestBuilder), failure) as Throwable?
                if (output != null) throw output
            }

            else -> block(value.context, value::proceed)
        }
    }
}
