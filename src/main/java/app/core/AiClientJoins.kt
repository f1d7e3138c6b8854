package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import io.ktor.http.withCharset
import org.json.JSONObject

/** POSTs a chat body to url's chat endpoint and reads the reply text with SseSummaryCollector (listener: subject and keywords). */
internal suspend fun postChat(context: AppContext, url: String, token: String, body: JSONObject, listener: BatchFilter): String =
    KtorCalls.createDefaultClient().use { client ->
        client.preparePost(QuestionParser.normalizeChatUrl(url)) {
            header("Accept", "application/json")
            header("Authorization", "Bearer $token")
            setBody(TextContent(body.toString(), ContentType.Application.Json.withCharset(Charsets.UTF_8)))
            timeout { connectTimeoutMillis = 20_000 }
        }.execute { response -> coroutineScope { SseSummaryCollector(context, this, listener).collect(response) } }
    }

/**
 * Blocking POST of a chat body to the server's chat endpoint, returning the reply text (the
 * question generators' request block; QuestionParser calls the same thing). Runs as a coroutine
 * block handed to runBlocking / runOn.
 */
class GenerateContinuation(
    private val context: AppContext,
    private val body: JSONObject,
    private val token: String,
    completion: Continuation<*>?,
    flags: Int
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { postChat(context, AuthUtils.getServerUrl(context), token, body) { _, _ -> } }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** organize's request block: POSTs the payload to url and returns the reply text. */
class RequestTask(
    private val url: String,
    private val payload: JSONObject,
    private val token: String,
    private val context: AppContext,
    private val batchFilter: BatchFilter,
    private val actions: Action,
    completion: Continuation<*>?
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { postChat(context, url, token, payload, batchFilter) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** A permit limiter for concurrent actions (kotlinx Semaphore). */
class Limiter(permits: Int) : Semaphore by Semaphore(permits)

/** Default permit count read (and not used) by AiClient.collectTexts. GUESS: 1. */
object LimiterDefaults {
    @JvmField
    val permits: Int = 1
}

/** collectTexts' concurrent block: runs every Action, at most limiter's permits at a time, results in input order. */
class Task(
    private val list: List<*>,
    private val limiter: Limiter,
    completion: Continuation<*>?,
    flags: Int
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = {
            coroutineScope {
                list.map { action -> async { limiter.withPermit { (action as Action).execute() } } }.awaitAll()
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
