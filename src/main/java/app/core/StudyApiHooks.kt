@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

// The interceptors StudyApi's ktor hook kinds register, built as the compiled hook code builds
// them (handler, continuation, case). Each body is the one of the real ktor hook it stands for.

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineInterceptor

/** The handler ktor's SetupRequest hook (kind 22) is installed with: it gets the request builder. */
typealias RequestHandler = suspend (HttpRequestBuilder) -> Unit

/**
 * RenderRequestHook's interceptor (kind 10): the handler gets the request and its body, and a
 * non-null result replaces the body for the rest of the pipeline.
 */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ConfigLambda(
    handler: Function3<Any?, Any?, Any?, Any?>,
    continuation: Any?,
    caseIndex: Int,
): PipelineInterceptor<Any, HttpRequestBuilder> {
    val block = handler as suspend (HttpRequestBuilder, Any) -> Any?
    return { subject ->
        val result = block(context, subject)
        if (result != null) proceedWith(result)
    }
}

/** SetupRequest's interceptor (kind 22): the handler gets the request builder. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun InstallLambda(
    handler: RequestHandler,
    continuation: Any?,
    caseIndex: Int,
): PipelineInterceptor<Any, HttpRequestBuilder> = {
    handler(context)
}

/**
 * The Send hook's HttpSend interceptor (kind 16): the handler runs with a Send.Sender over the
 * next sender and the client's coroutine context, and returns the call.
 */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun PluginLambda(
    handler: Function3<Any?, Any?, Any?, Any?>,
    client: HttpClient,
    continuation: Any?,
    caseIndex: Int,
): suspend Sender.(HttpRequestBuilder) -> HttpClientCall {
    val block = handler as suspend Send.Sender.(HttpRequestBuilder) -> HttpClientCall
    return { request -> block(Send.Sender(this, client.coroutineContext), request) }
}

/** The HttpSend plugin object itself (the name the not-installed message prints). */
val HttpSend.Plugin.plugin: HttpSend.Plugin
    get() = this

/** HttpSend's interceptor list (private in ktor), which add appends to through HttpSend.intercept. */
val HttpSend.interceptors: SendInterceptorList
    get() = SendInterceptorList(this)

/** HttpSend's interceptors: add puts one after those added earlier, as HttpSend.intercept does. */
class SendInterceptorList(private val send: HttpSend) {
    fun add(interceptor: suspend Sender.(HttpRequestBuilder) -> HttpClientCall): Boolean {
        send.intercept(interceptor)
        return true
    }
}
