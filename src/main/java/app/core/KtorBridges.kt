@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.ExceptionHandlerWrapper
import io.ktor.client.plugins.RequestExceptionHandlerWrapper
import io.ktor.client.plugins.SendCountExceedException
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.readRemaining
import io.ktor.http.takeFrom
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes

/**
 * ktor's HttpSend "too many sends" failure (SendCountExceedException). The second argument is the
 * R8 leftover the call site passes; the real exception takes the message only.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HttpSendException(message: String, unused: Int): SendCountExceedException =
    SendCountExceedException(message)

/**
 * ktor's HttpCallValidator view of a request that has not been sent yet (its HttpRequest(builder),
 * internal in ktor): the builder's method, url, attributes, headers and body.
 */
class BuilderRequest(private val builder: HttpRequestBuilder) : HttpRequest {
    override val call: HttpClientCall
        get() = error("Call is not initialized")
    override val method: HttpMethod = builder.method
    override val url: Url = builder.url.build()
    override val attributes: Attributes = builder.attributes
    override val headers: Headers = builder.headers.build()
    override val content: OutgoingContent
        get() = builder.body as? OutgoingContent
            ?: error("Content was not transformed to OutgoingContent yet. Current body is ${builder.body}")
}

/**
 * ktor's HttpCallValidator processException: every registered exception handler gets the cause;
 * request handlers get the request too.
 */
object ErrorHandlers {
    suspend fun handle(handlers: List<Any?>, cause: Throwable?, request: Any?) {
        for (handler in handlers) {
            when (handler) {
                is ExceptionHandlerWrapper -> handler.handler(cause!!)
                is RequestExceptionHandlerWrapper -> handler.handler(cause!!, request as HttpRequest)
            }
        }
    }
}

/** ktor response reading under the names DownloadToFileJob calls (it imports this object as AppUiHelpers and CoroutineSupport). */
object KtorCalls {
    /**
     * A client on the default engine with HttpTimeout installed, so requests can set their own
     * timeouts (the model download sets them per file).
     */
    fun createDefaultClient(): io.ktor.client.HttpClient =
        io.ktor.client.HttpClient {
            install(io.ktor.client.plugins.HttpTimeout)
            // The setting XUEXI_MODEL_URL names a mirror of the voice model's files: a request below
            // one of ModelDownloader's base URLs goes to the same file there.
            System.getenv("XUEXI_MODEL_URL")?.let { mirror ->
                install(io.ktor.client.plugins.api.createClientPlugin("ModelMirror") {
                    onRequest { request, _ ->
                        val url = request.url.buildString()
                        ModelDownloader.baseUrls.firstOrNull { url.startsWith(it) }?.let { base ->
                            request.url.takeFrom(mirror.trimEnd('/') + url.removePrefix(base))
                        }
                    }
                })
            }
        }

    /** HttpResponse.bodyAsChannel(). */
    suspend fun openByteChannel(response: io.ktor.client.statement.HttpResponse): io.ktor.utils.io.ByteReadChannel =
        response.bodyAsChannel()

    /** ByteReadChannel.readRemaining(max): at most max bytes, as a kotlinx-io Source. */
    suspend fun readRemaining(channel: io.ktor.utils.io.ByteReadChannel, max: Long): kotlinx.io.Source =
        channel.readRemaining(max)
}
