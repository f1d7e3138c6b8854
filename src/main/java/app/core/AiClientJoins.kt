package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import org.json.JSONObject

/**
 * The chat reply text of a POSTed request body: the streamed "data:" deltas joined, or, when the
 * server answered with one JSON object, its first choice's message content.
 */
internal fun chatReplyText(raw: String): String {
    val lines = raw.lines().filter { it.startsWith("data:") }
    if (lines.isEmpty()) return AiClient.extractMessageContent(raw).orEmpty()
    val content = StringBuilder()
    for (line in lines) {
        val payload = line.removePrefix("data:").trim()
        if (payload.isEmpty() || payload == "[DONE]") continue
        content.append(runCatching {
            JSONObject(payload).optJSONArray("choices")?.optJSONObject(0)?.optJSONObject("delta")?.optString("content")
        }.getOrNull().orEmpty())
    }
    return content.toString()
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
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        chatReplyText(QuestionParser.postJson(context, AuthUtils.getServerUrl(context), token, body.toString(), 180_000))
}

/**
 * organize's request block: POSTs the payload to url and returns the reply text.
 * KNOWN GAP: batchFilter is not told the subject/keywords while streaming (the reply is read whole).
 */
class RequestTask(
    private val url: String,
    private val payload: JSONObject,
    private val token: String,
    private val context: AppContext,
    private val batchFilter: BatchFilter,
    private val actions: Action,
    completion: Continuation<*>?
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        chatReplyText(QuestionParser.postJson(context, url, token, payload.toString(), 180_000))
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
