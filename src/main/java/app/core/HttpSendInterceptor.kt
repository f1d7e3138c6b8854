/*
 * Sends requests through the client's send pipeline and keeps count of them. Each new send cancels
 * the previously returned call, and sending stops after 20 calls.
 */
package app.core

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.cancel

class HttpSendInterceptor(val client: HttpClient) : Sender {

    var sendCount: Int = 0
    var currentCall: HttpClientCall? = null

    override suspend fun execute(requestBuilder: HttpRequestBuilder): HttpClientCall {
        // HttpClientCall is a CoroutineScope, so this cancels the previous call's scope before a
        // new one starts.
        currentCall?.cancel(null)
        // The 21st send throws, and nothing here resets the counter.
        if (sendCount >= 20) {
            throw HttpSendException(
                "Max send count 20 exceeded. Consider increasing the property maxSendCount if more is required.",
                5
            )
        }
        // The counter goes up before the pipeline runs, so a send that fails still counts.
        sendCount++
        val result = client.sendPipeline.execute(requestBuilder, requestBuilder.body)
        // The pipeline returns Any, so any result that is not an HttpClientCall is rejected.
        val call = result as? HttpClientCall
            ?: throw IllegalStateException("Failed to execute send pipeline. Expected [HttpClientCall], but received $result")
        currentCall = call
        return call
    }
}
