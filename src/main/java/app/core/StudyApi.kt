/*
 * Wires HTTP client pipeline interceptors, equality policies, text-boundary selection and
 * alignment offsets, choosing each behaviour by the `kind` code given to the constructor. It also
 * talks to the study server's AI, note, upload, task, points and login endpoints, and keeps local
 * study progress and practice history in preferences. The suspend instance methods each build a
 * JSON body, call one endpoint under a timeout, and turn a 2xx body into a result through
 * parseTask or parseMistakeItem; a non-2xx reply becomes the server's `message` or a fallback text
 * that includes the status. In the companion, every authenticated call goes through
 * requestWithAuth, which wraps requestRaw. On a 401 it calls refreshToken once and may clear the
 * session through clearSession, which notifies the shared logoutListener. Progress state sits in
 * the PROGRESS_KEY preferences behind StudyPlanCache, so any code that writes it must update or
 * invalidate that cache.
 */
package app.core

import android.content.Context
import androidx.compose.ui.text.TextLayoutResult as TextLayout
import app.core.BatchUploadResult as UploadResult
import io.ktor.client.HttpClient as ApiClient
import io.ktor.client.plugins.HttpSend as SendInterceptors
import io.ktor.util.Attributes as AttributeMap
import app.core.TodayFocus as TodayTask
import app.core.PracticeRequest as QuestionRequest
import app.core.StudyApiUnusedRole as FormReference
import io.ktor.util.pipeline.InvalidPhaseException
import io.ktor.util.pipeline.PipelinePhase
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.ceil

/** The handler a ktor hook is installed with (a function, or a RequestHandler for kind 22). */
private typealias ComposeLambda = Any

/**
 * Every interface method branches on `kind`, so one instance acts in only one of its roles in a
 * meaningful way. The companion's fixed instances supply the codes. Adding a role means adding a
 * kind branch to each method whose behaviour must differ, plus a named instance.
 */
class StudyApi(@JvmField val kind: Int) :
    Listener, FormReference, EquivalencePolicy, LoginResult, BoundaryFunction, AxisArrangement {

    /**
     * The handler is cast before anything is registered, so a handler of the wrong type throws
     * ClassCastException and leaves the pipelines untouched. Only kind 22 expects a
     * RequestHandler; every other kind expects a three-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun installPlugin(
        client: ApiClient,
        handler: ComposeLambda,
    ) {
        when (kind) {
            8 -> {
                val function = handler as Function3<Any?, Any?, Any?, Any?>
                val pluginContent = PipelinePhase("BeforeReceive")
                val pipeline = client.responsePipeline
                val reference = PhaseKeys.receive
                // Register the phase in front of the receive phase once
                if (!pipeline.hasPhase(pluginContent)) {
                    // indexOfPhase gives -1 when the receive phase is absent. Inserting at the
                    // found index puts the new phase directly before receive and moves receive one
                    // slot later.
                    val index = pipeline.indexOfPhase(reference)
                    if (index == -1) {
                        throw InvalidPhaseException("Phase $reference was not registered for this pipeline")
                    }
                    pipeline.insertPhaseBefore(reference, pluginContent)
                }
                // This runs whether or not the phase was just added, so each call to installPlugin
                // with kind 8 stacks one more interceptor on the same phase.
                pipeline.intercept(pluginContent, CatchSuspendLambda(function, null, 0))
            }
            10 -> {
                val function = handler as Function3<Any?, Any?, Any?, Any?>
                client.requestPipeline.intercept(
                    PhaseKeys.response,
                    ConfigLambda(function, null, 1),
                )
            }
            11 -> {
                val function = handler as Function3<Any?, Any?, Any?, Any?>
                client.requestPipeline.intercept(
                    PhaseKeys.state,
                    CatchSuspendLambda(function, null, 1),
                )
            }
            // Kind 16 needs the send-interceptor plugin to be installed in the client config
            // before this runs. Otherwise the lookup in the installed-plugin attribute map finds
            // nothing and the IllegalStateException below is thrown.
            16 -> {
                val function = handler as Function3<Any?, Any?, Any?, Any?>
                val plugin = SendInterceptors.plugin
                val installed = client.attributes.getOrNull(PluginKeys.installed) as AttributeMap?
                val instance = installed?.getOrNull(SendInterceptors.key)
                    ?: throw IllegalStateException(
                        "Plugin $plugin is not installed. Consider using `install(${SendInterceptors.key})` in client config first."
                    )
                val interceptors = instance as SendInterceptors
                // The interceptor is appended to the end of the plugin's list, so it runs after
                // any added earlier. Unlike the other kinds, it also captures the client itself.
                interceptors.interceptors.add(PluginLambda(function, client, null, 2))
            }
            22 -> {
                client.requestPipeline.intercept(
                    PhaseKeys.state,
                    InstallLambda(handler as RequestHandler, null, 4),
                )
            }
            else -> {
                // Every kind without its own branch lands here, including kinds used only for
                // equality, boundary or alignment, and intercepts the state phase.
                val function = handler as Function3<Any?, Any?, Any?, Any?>
                client.requestPipeline.intercept(
                    PhaseKeys.state,
                    CatchSuspendLambda(function, null, 2),
                )
            }
        }
    }

    /**
     * With kind 9 two separately built but equal strings are not equivalent, because only the same
     * object reference matches. Every other kind compares with equals, so those strings match.
     */
    override fun equivalent(first: Any?, second: Any?): Boolean = when (kind) {
        9 -> first === second
        else -> first == second
    }

    /**
     * Both paths cast the layout to TextLayout, so any other layout type throws
     * ClassCastException. Kind 13 selects the whole paragraph around the offset; every other kind
     * selects the word.
     */
    override fun getBoundary(
        selection: SelectionInput,
        offset: Int,
    ): Long {
        when (kind) {
            13 -> {
                val text = (selection.layout as TextLayout).layoutInput.text.text
                val start = TextTools.paragraphStart(text, offset)
                val end = TextTools.paragraphEnd(text, offset)
                // The paragraph start and end are packed into one Long, the same form that
                // wordBoundary returns on the other path.
                return TextRanges.pack(start, end)
            }
            else -> {}
        }
        val coords = selection.layout
        return (coords as TextLayout).wordBoundary(offset)
    }

    /**
     * For kind 24 the offset centres the item in the space left after padding. For example,
     * totalSize 100, both paddings 10 and size 30 gives 80 / 2 - 30 / 2 = 25. Integer division
     * truncates, so size 31 also gives 25. Every other kind returns 0.
     */
    override fun alignOffset(
        totalSize: Int,
        size: Int,
        startPadding: Int,
        endPadding: Int,
    ): Int {
        when (kind) {
            24 -> {
                return (totalSize - startPadding - endPadding) / 2 - size / 2
            }
            else -> return 0
        }
    }

    /**
     * Only kinds 9, 24, 25 and 26 have fixed names; every other kind falls back to the default
     * object string.
     */
    override fun toString(): String = when (kind) {
        9 -> "ReferentialEqualityPolicy"
        24 -> "Center"
        25 -> "Start"
        26 -> "StructuralEqualityPolicy"
        else -> super.toString()
    }

    /**
     * This is the error shape most suspend calls here share. TimeoutCancellationException must be
     * caught before CancellationException because it is a subclass. Any other
     * CancellationException is rethrown so coroutine cancellation still propagates. Every
     * remaining exception becomes a failure carrying errorMessage's text.
     */
    suspend fun queryReviewTask(context: AppContext, taskId: String): Result<MistakeTask> {
        val response = try {
            withTimeout(30_000L) { AiCalls.fetchTask(context, taskId) }
        } catch (_: TimeoutCancellationException) {
            return Result.failure(IllegalStateException("查询超时，请稍后再试"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(IllegalStateException(errorMessage(e)))
        }
        // A 2xx reply whose body is not a JSON object is a failure. A parsable body always
        // succeeds, and fields missing from it take parseTask's defaults.
        if (response.status in 200..299) {
            val json = runCatching { JSONObject(response.body) }.getOrNull()
                ?: return Result.failure(IllegalStateException("返回内容无法解析"))
            return Result.success(parseTask(json))
        }
        // The server's `message` is used only when the body is JSON and the field is non-blank.
        // Otherwise the fallback text embeds the HTTP status.
        val message = runCatching { JSONObject(response.body).optString("message") }.getOrNull() ?: ""
        return Result.failure(
            IllegalStateException(message.ifBlank { "查询失败（${response.status}），请稍后再试" })
        )
    }

    /**
     * Chapters are sent in list order as title/text objects with `force` fixed to false. An empty
     * list still sends an empty array. The 60-second limit is twice the query timeout.
     */
    suspend fun submitChapters(
        context: AppContext,
        bookTitle: String,
        chapters: List<Pair<String, String>>,
    ): Result<MistakeTask> {
        val json = JSONObject()
        json.put("bookTitle", bookTitle)
        json.put("force", false)
        val array = JSONArray()
        for (chapter in chapters) {
            val title = chapter.first
            val text = chapter.second
            array.put(JSONObject().put("title", title).put("text", text))
        }
        json.put("chapters", array)
        val body = json.toString()
        val response = try {
            withTimeout(60_000L) { AiCalls.submitChapters(context, body) }
        } catch (_: TimeoutCancellationException) {
            return Result.failure(IllegalStateException("提交超时，请稍后再试"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(IllegalStateException(errorMessage(e)))
        }
        if (response.status in 200..299) {
            val result = runCatching { JSONObject(response.body) }.getOrNull()
                ?: return Result.failure(IllegalStateException("返回内容无法解析"))
            return Result.success(parseTask(result))
        }
        val message = runCatching { JSONObject(response.body).optString("message") }.getOrNull() ?: ""
        return Result.failure(
            IllegalStateException(message.ifBlank { "整理失败（${response.status}），请稍后再试" })
        )
    }

    /**
     * The call is fire-and-forget. Blank arguments skip the request, and runCatching swallows
     * every error, including the timeout, so the caller gets no signal of whether the save
     * succeeded.
     */
    suspend fun saveNote(context: AppContext, bookId: String, contentKey: String, note: String) {
        if (bookId.isBlank() || contentKey.isBlank() || note.isBlank()) return

        val body = JSONObject()
            .put("bookId", bookId)
            .put("contentKey", contentKey)
            .put("note", note)
            .toString()

        runCatching {
            withTimeout(20_000L) { NoteCalls.save(context, body) }
        }
    }

    /**
     * Blank book or chapter ids, or an empty item list, return success without any request. More
     * than 500 items fail before the body is built.
     */
    suspend fun uploadMistakes(
        context: AppContext,
        bookId: String,
        chapterId: String,
        taskId: String,
        items: List<MistakeItem>,
        studyNotes: Map<String, String>,
    ): Result<Unit> {
        if (bookId.isBlank() || chapterId.isBlank() || items.isEmpty()) return Result.success(Unit)
        if (items.size > 500) {
            return Result.failure(IllegalStateException("易错结果较大（${items.size} 组），未能保存到云端"))
        }
        val itemArray = JSONArray()
        // A rank of zero or less is replaced by the 1-based list position. For example, a rank-0
        // item at index 2 is sent with rank 3.
        items.forEachIndexed { index, item ->
            itemArray.put(
                JSONObject()
                    .put("rank", item.rank.takeIf { it > 0 } ?: index + 1)
                    .put("chapter", item.chapter).put("dimension", item.dimension)
                    .put("a", JSONObject().put("term", item.first.term).put("definition", item.first.definition))
                    .put("b", JSONObject().put("term", item.second.term).put("definition", item.second.definition))
                    .put("reason", item.reason).put("keyNote", item.keyNote)
            )
        }
        val json = JSONObject()
            .put("bookId", bookId).put("key", chapterId).put("taskId", taskId)
            .put("items", itemArray)
        val notesArray = JSONArray()
        // Only the first 100 map entries, in the map's iteration order, are considered. Blank
        // entries are dropped after that cut, so fewer than 100 groups can be sent even when more
        // valid notes exist.
        studyNotes.entries.take(100).forEach { (anchor, note) ->
            if (anchor.isNotBlank() && note.isNotBlank()) {
                notesArray.put(JSONObject().put("anchor", anchor).put("note", note))
            }
        }
        val body = json.put("groups", notesArray).toString()

        // The limit is 500 × 1024 = 512000 bytes of the UTF-8 encoded body. A Chinese character
        // counts as three bytes, so text-heavy items reach the limit sooner than their character
        // count suggests.
        if (body.toByteArray().size > 500 * 1024) {
            return Result.failure(
                IllegalStateException("易错结果较大（${body.toByteArray().size} 字节），未能保存到云端")
            )
        }
        val response = try {
            withTimeout(30_000L) { AiCalls.uploadMistakes(context, body) }
        } catch (_: TimeoutCancellationException) {
            return Result.failure(IllegalStateException("上传超时"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(IllegalStateException(errorMessage(e)))
        }
        if (response.status in 200..299) return Result.success(Unit)
        val message = runCatching { JSONObject(response.body).optString("message") }.getOrNull() ?: ""
        return Result.failure(IllegalStateException(message.ifBlank { "上传失败（${response.status}）" }))
    }

    /**
     * The result carries a message, a success flag and a retryable flag. A payload that is not a
     * JSON object fails at once as not retryable, and no request is made.
     */
    suspend fun uploadBatch(
        context: AppContext,
        taskId: String,
        batchIndex: Int,
        payloadJson: String
    ): UploadResult {
        val payload = runCatching { JSONObject(payloadJson) }.getOrNull()
            ?: return UploadResult("分片内容不是合法的 JSON", false, false)

        // The payload is embedded as a nested JSON object, not as a quoted string, beside its
        // batch index.
        val body = JSONObject()
            .put("batchIndex", batchIndex)
            .put("payload", payload)
            .toString()

        // Timeouts and other exceptions during the call are reported as retryable, because they
        // may be transient network faults.
        val response = try {
            withTimeout(90_000L) { UploadCalls.uploadBatch(context, taskId, body) }
        } catch (_: TimeoutCancellationException) {
            return UploadResult("上传超时，请检查网络后重试", false, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return UploadResult(errorMessage(e), false, true)
        }
        val status = response.status
        if (status in 200..299) return UploadResult("", true, false)
        val message = runCatching {
            JSONObject(response.body).optString("message")
        }.getOrNull()?.takeIf { !it.isBlank() } ?: "分片上传失败（$status），请稍后重试"
        // Only 429 and 5xx replies are retryable. Any other non-2xx status, for example 400 or
        // 413, is final.
        val retryable = status == 429 || status in 500..599
        return UploadResult(message, false, retryable)
    }

    /**
     * This follows the same timeout, cancellation and message handling as queryReviewTask, but
     * returns Unit on any 2xx reply without reading the body.
     */
    suspend fun cancelReviewTask(context: AppContext, taskId: String): Result<Unit> {
        val response = try {
            withTimeout(30_000L) { AiCalls.cancelTask(context, taskId) }
        } catch (_: TimeoutCancellationException) {
            return Result.failure(IllegalStateException("取消失败，请稍后再试"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(IllegalStateException(errorMessage(e)))
        }
        if (response.status in 200..299) return Result.success(Unit)
        val message = runCatching { JSONObject(response.body).optString("message") }.getOrNull() ?: ""
        return Result.failure(IllegalStateException(message.ifBlank { "取消失败（${response.status}）" }))
    }

    /**
     * The return type is Any: a TaskCreated on success and a TaskCreateFailed in every other case,
     * so callers must check the type.
     */
    suspend fun createTask(context: AppContext, analysisId: String, totalPages: Int): Any {
        val body = JSONObject().put("analysisId", analysisId).put("totalPages", totalPages).toString()
        val response = try {
            withTimeout(90_000L) { TaskCalls.create(context, body) }
        } catch (_: TimeoutCancellationException) {
            return TaskCreateFailed("网络较慢，创建任务超时，请稍后重试")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return TaskCreateFailed(errorMessage(e))
        }
        // The body is parsed before the status check so both the success path and the error path
        // can read fields from it. A non-JSON body leaves json null.
        val json = runCatching { JSONObject(response.body) }.getOrNull()
        if (response.status in 200..299) {
            val taskId = json?.optString("taskId").orEmpty()
            if (taskId.isBlank()) return TaskCreateFailed("服务器返回的数据不完整，请稍后重试")
            // A missing or blank status defaults to "uploading", and a missing maxCalls defaults
            // to 0. Only a blank taskId turns a 2xx reply into a failure.
            val status = json?.optString("status").orEmpty().ifBlank { "uploading" }
            val chapterToken = json?.optString("chapterToken").orEmpty()
            val maxCalls = json?.optInt("maxCalls", 0) ?: 0
            return TaskCreated(maxCalls, taskId, status, chapterToken)
        }
        val message = json?.optString("message")?.takeIf { !it.isBlank() }
            ?: "任务创建失败（${response.status}），请稍后重试"
        return TaskCreateFailed(message)
    }

    /**
     * Returns null for blank ids, any exception or timeout, a non-2xx reply, an unparsable body or
     * a blank note. Callers therefore cannot tell "no note" from "request failed".
     */
    suspend fun fetchCloudNote(context: AppContext, bookId: String, contentKey: String): String? {
        if (bookId.isBlank() || contentKey.isBlank()) return null
        // Both ids are percent-encoded with urlEncode, so characters such as & or = inside an id
        // cannot break the query string.
        val path = "/api/v1/ai/knowledge-note/cloud?bookId=" + urlEncode(bookId) +
            "&contentKey=" + urlEncode(contentKey)
        val response = runCatching {
            withTimeout(20_000L) { NoteCalls.fetch(context, path) }
        }.getOrNull()
        if (response != null && response.status in 200..299) {
            val note = runCatching { JSONObject(response.body).optString("note") }.getOrNull()
            if (note != null && !note.isBlank()) return note
        }
        return null
    }

    /**
     * Success(null) means nothing is stored in the cloud: blank ids, a 404, or a reply with no
     * parsable items. Transport errors and other non-2xx replies are failures.
     */
    suspend fun fetchCloudReview(context: AppContext, bookId: String, key: String): Result<CloudReview?> {
        if (bookId.isBlank() || key.isBlank()) return Result.success(null)
        val path = "/api/v1/ai/mistake-review/cloud?bookId=" + urlEncode(bookId) + "&key=" + urlEncode(key)
        val response = try {
            withTimeout(30_000L) { AiCalls.get(context, path) }
        } catch (_: TimeoutCancellationException) {
            return Result.failure(IllegalStateException("查询超时，请稍后再试"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(IllegalStateException(errorMessage(e)))
        }
        if (response.status == 404) return Result.success(null)
        if (response.status in 200..299) {
            val json = runCatching { JSONObject(response.body) }.getOrNull()
                ?: return Result.failure(IllegalStateException("返回内容无法解析"))
            val items = ArrayList<MistakeItem>()
            val array = json.optJSONArray("items") ?: JSONArray()
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index)
                // Entries of items that are not JSON objects are skipped rather than failing the
                // whole parse.
                if (item != null) items.add(parseMistakeItem(item))
            }
            if (items.isEmpty()) return Result.success(null)
            val notes = LinkedHashMap<String, String>()
            val groups = json.optJSONArray("groups") ?: JSONArray()
            for (index in 0 until groups.length()) {
                val group = groups.optJSONObject(index) ?: continue
                val anchor = group.optString("anchor")
                val note = group.optString("note")
                if (!anchor.isBlank() && !note.isBlank()) {
                    // Anchors are stored in normalized form. If two anchors normalize to the same
                    // key, the later note replaces the earlier one, while the LinkedHashMap keeps
                    // that key at its first position.
                    notes[AnchorKeys.normalize(anchor)] = note
                }
            }
            return Result.success(CloudReview(json.optString("taskId"), items, notes))
        }
        val message = runCatching { JSONObject(response.body).optString("message") }.getOrNull() ?: ""
        return Result.failure(
            IllegalStateException(message.ifBlank { "获取云端结果失败（${response.status}）" })
        )
    }

    /**
     * A null result means success; any non-null string is the error message to show. Timeouts and
     * other exceptions, except cancellation, are turned into messages here, not rethrown.
     */
    suspend fun finishUpload(context: AppContext, taskId: String, totalBatches: Int): String? {
        val body = JSONObject().put("totalBatches", totalBatches).toString()
        val response = try {
            withTimeout(90_000L) { UploadCalls.finish(context, taskId, body) }
        } catch (_: TimeoutCancellationException) {
            return "提交超时，请检查网络后重试"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return errorMessage(e)
        }
        if (response.status in 200..299) return null
        val message = runCatching { JSONObject(response.body).optString("message") }.getOrNull()
        if (message != null && !message.isBlank()) return message
        return "任务提交失败（${response.status}），请稍后重试"
    }

    /**
     * At most the first six peers are sent with the anchor term. The 120-second timeout is the
     * longest of any call here.
     */
    suspend fun generateKnowledgeNote(
        context: AppContext,
        bookTitle: String,
        anchor: NoteAnchor,
        key: String,
    ): Result<String> {
        val peers = JSONArray()
        for (peer in anchor.peers.take(6)) {
            peers.put(
                JSONObject().put("term", peer.term).put("definition", peer.definition)
                    .put("dimension", peer.dimension).put("reason", peer.reason)
            )
        }
        val body = JSONObject().put("bookTitle", bookTitle).put("chapter", anchor.chapter)
            .put("anchor", JSONObject().put("term", anchor.term).put("definition", anchor.definition))
            .put("peers", peers).put("key", key).toString()
        val response = try {
            withTimeout(120_000L) { AiCalls.generateKnowledgeNote(context, body) }
        } catch (_: TimeoutCancellationException) {
            return Result.failure(IllegalStateException("生成超时，请稍后重试"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(IllegalStateException(errorMessage(e)))
        }
        if (response.status in 200..299) {
            val note = runCatching { JSONObject(response.body).optString("note") }.getOrNull() ?: ""
            if (note.isBlank()) return Result.failure(IllegalStateException("返回内容为空，请稍后重试"))
            // A non-blank note is passed through TextTools.formatNote before it is returned. A
            // blank or missing note on a 2xx reply counts as a failure.
            return Result.success(TextTools.formatNote(note))
        }
        val message = runCatching { JSONObject(response.body).optString("message") }.getOrNull() ?: ""
        return Result.failure(
            IllegalStateException(message.ifBlank { "生成失败（${response.status}），请稍后再试" })
        )
    }

    /**
     * This works like generateKnowledgeNote but sends free text with a prompt, focus and question,
     * and no anchor or peers.
     */
    suspend fun generateNote(
        context: AppContext,
        text: String,
        prompt: String,
        focus: String,
        question: String,
    ): Result<String> {
        val body = JSONObject().put("text", text).put("prompt", prompt).put("focus", focus)
            .put("question", question).toString()
        val response = try {
            withTimeout(120_000L) { AiCalls.generateNote(context, body) }
        } catch (_: TimeoutCancellationException) {
            return Result.failure(IllegalStateException("生成超时，请稍后重试"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(IllegalStateException(errorMessage(e)))
        }
        if (response.status in 200..299) {
            val note = runCatching { JSONObject(response.body).optString("note") }.getOrNull() ?: ""
            if (note.isBlank()) return Result.failure(IllegalStateException("返回内容为空，请稍后重试"))
            return Result.success(TextTools.formatNote(note))
        }
        val message = runCatching { JSONObject(response.body).optString("message") }.getOrNull() ?: ""
        return Result.failure(
            IllegalStateException(message.ifBlank { "生成失败（${response.status}），请稍后再试" })
        )
    }

    /**
     * The companion holds process-wide login state that several callers share. Only logoutListener
     * is marked volatile, so a listener set on one thread is seen when clearSession runs on
     * another.
     */
    companion object {
        /** The one process-wide object DispatchLambda's one-tap login helper setup locks on. */
        @JvmField
        val INSTANCE: StudyApi = StudyApi(-1)

        /** The success result (the same object as StudyApi.success), for Java callers. */
        @JvmField
        val SUCCESS: ApiResult = ApiSuccess

        @Volatile
        @JvmField
        var logoutListener: LogoutListener? = null

        @JvmField
        var appContext: Context? = null

        @JvmField
        var pendingToken: String = ""

        @JvmField
        var phoneAuthHelper: PhoneNumberAuthHelper? = null

        /**
         * finishLoginWithError invokes this once with false, null and a message, then clears it.
         */
        @JvmField
        var loginCallback: Function3<Any?, Any?, String?, Unit>? = null

        /**
         * Shared instances, one per kind code. The interface methods branch on these codes, so
         * changing a code changes which branch an instance takes.
         */
        @JvmField val HOOK_0: StudyApi = StudyApi(0)
        @JvmField val HOOK_1: StudyApi = StudyApi(1)
        @JvmField val HOOK_2: StudyApi = StudyApi(2)
        @JvmField val HOOK_3: StudyApi = StudyApi(3)
        @JvmField val HOOK_6: StudyApi = StudyApi(6)
        @JvmField val HOOK_7: StudyApi = StudyApi(7)
        @JvmField val RECEIVE_HOOK: StudyApi = StudyApi(8)
        @JvmField val referentialEquality: StudyApi = StudyApi(9)
        @JvmField val RESPONSE_HOOK: StudyApi = StudyApi(10)
        @JvmField val SEND_HOOK: StudyApi = StudyApi(11)
        @JvmField val HOOK_12: StudyApi = StudyApi(12)
        @JvmField val PARAGRAPH_BOUNDARY: StudyApi = StudyApi(13)
        @JvmField val HOOK_14: StudyApi = StudyApi(14)
        @JvmField val SHARED_CALLBACK_19: SharedCallback = SharedCallback(19)
        @JvmField val SHARED_CALLBACK_20: SharedCallback = SharedCallback(20)
        @JvmField val SHARED_CALLBACK_21: SharedCallback = SharedCallback(21)
        @JvmField val SHARED_CALLBACK_22: SharedCallback = SharedCallback(22)
        @JvmField val PLUGIN_HOOK: StudyApi = StudyApi(16)
        /**
         * login returns these shared instances for the matching server error codes, so callers can
         * compare the result by identity.
         */
        @JvmField val LOGIN_USER_NOT_FOUND: StudyApi = StudyApi(17)
        @JvmField val LOGIN_USERNAME_TAKEN: StudyApi = StudyApi(18)
        @JvmField val LOGIN_WRONG_PASSWORD: StudyApi = StudyApi(19)
        @JvmField val HOOK_20: StudyApi = StudyApi(20)
        @JvmField val HOOK_21: StudyApi = StudyApi(21)
        @JvmField val REQUEST_HOOK: StudyApi = StudyApi(22)
        @JvmField val HOOK_23: StudyApi = StudyApi(23)
        @JvmField val CENTER_ALIGNMENT: StudyApi = StudyApi(24)
        @JvmField val START_ALIGNMENT: StudyApi = StudyApi(25)
        @JvmField val STRUCTURAL_EQUALITY_POLICY: StudyApi = StudyApi(26)

        /**
         * requestRaw uses this base only when the XUEXI_SERVER_URL environment variable is missing
         * or does not start with an http or https scheme.
         */
        private const val DEFAULT_SERVER_URL = "https://server.example"
        /**
         * This timeout is passed to requestRaw for token refresh, login and every companion call
         * that goes through requestWithAuth.
         */
        private const val REQUEST_TIMEOUT_MILLIS = 20_000
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes; isTooLarge compares the UTF-8 length against it.
         */
        private const val MAX_UPLOAD_BYTES = 10 * 1024 * 1024

        /**
         * Names the preferences store for study progress, which is also the namespace
         * StudyPlanCache is given for cached reads.
         */
        private const val PROGRESS_KEY = "study_plan"

        /**
         * Each of these keys holds a value inside the PROGRESS_KEY store: two JSON strings of page
         * timestamps and a string set of done chapter ids.
         */
        private const val LEARNED_PAGES_KEY = "study_plan_learned_pages"
        private const val REVIEWED_PAGES_KEY = "study_plan_reviewed_pages"
        private const val DONE_CHAPTERS_KEY = "study_plan_done_chapters"

        /**
         * The check is strict, so a body of exactly 10,485,760 bytes is still allowed.
         */
        @JvmStatic
        fun isTooLarge(json: String): Boolean = json.toByteArray().size > MAX_UPLOAD_BYTES

        /**
         * The cache key is "done|" plus the chapter id. On a miss the loader built with code 4
         * supplies the value, which is cast to Boolean.
         */
        @JvmStatic
        fun isChapterDone(context: AppContext, chapterId: String): Boolean =
            StudyPlanCache.getOrLoad(context, PROGRESS_KEY, "done|$chapterId",
                StudyPlanLoader(chapterId, 4)) as Boolean

        /**
         * Both keys have the same form, for example "b1|c2". chapterKey addresses practice sets
         * and pageKey addresses page-timestamp maps.
         */
        @JvmStatic
        fun chapterKey(bookId: String, chapterId: String): String = "$bookId|$chapterId"
        @JvmStatic
        fun pageKey(bookId: String, chapterId: String): String = "$bookId|$chapterId"

        /**
         * Blank ids are ignored, and adding an id already in the set leaves it unchanged. The
         * cache entry is written directly so isChapterDone sees true without a reload, even though
         * apply stores the preferences asynchronously.
         */
        @JvmStatic
        fun markChapterDone(context: AppContext, chapterId: String) {
            if (chapterId.isBlank()) return
            val done = Prefs.get(context, PROGRESS_KEY).stringSet(DONE_CHAPTERS_KEY)
            val updated = (done ?: emptySet()) + chapterId
            Prefs.get(context, PROGRESS_KEY).edit().putStringSet(DONE_CHAPTERS_KEY, updated).apply()
            StudyPlanCache.put(context, PROGRESS_KEY, "done|$chapterId", true)
        }

        // First visit of a page counts as learned, later visits as reviewed
        @JvmStatic
        fun recordLearnedPages(context: AppContext, timeMillis: Long) {
            // Returns without writing if there is no current book or the current chapter has no
            // page images.
            val bookId = ChapterStore.currentBookId(context) ?: return
            val chapterId = ChapterStore.currentChapterId(context, bookId)
            val pages = ChapterStore.getImages(bookId, chapterId, context)
            if (pages.isEmpty()) return
            val learned = loadStudyPlanJson(context, LEARNED_PAGES_KEY)
            val learnedChapter = learned.optJSONObject(pageKey(bookId, chapterId)) ?: JSONObject()
            val reviewed = loadStudyPlanJson(context, REVIEWED_PAGES_KEY)
            val reviewedChapter = reviewed.optJSONObject(pageKey(bookId, chapterId)) ?: JSONObject()
            var learnedChanged = false
            var reviewedChanged = false
            for (page in pages) {
                // A page with no stored time, or a time of 0, counts as unlearned. For example,
                // the first call at time T stores T as the learned time for every page, and a
                // later call at T2 leaves those learned times unchanged and sets every page's
                // reviewed time to T2.
                if (learnedChapter.optLong(page, 0L) <= 0L) {
                    learnedChapter.put(page, timeMillis)
                    learnedChanged = true
                    continue
                }
                reviewedChapter.put(page, timeMillis)
                reviewedChanged = true
            }
            // Each JSON map is written back only if it changed. The cache is invalidated after
            // apply so the next loadStudyPlanJson reads the updated strings.
            val editor = Prefs.get(context, PROGRESS_KEY).edit()
            if (learnedChanged) {
                learned.put(pageKey(bookId, chapterId), learnedChapter)
                editor.putString(LEARNED_PAGES_KEY, learned.toString())
            }
            if (reviewedChanged) {
                reviewed.put(pageKey(bookId, chapterId), reviewedChapter)
                editor.putString(REVIEWED_PAGES_KEY, reviewed.toString())
            }
            if (learnedChanged || reviewedChanged) {
                editor.apply()
                StudyPlanCache.invalidate()
            }
        }

        /**
         * Missing strings become "" and a missing rank becomes 0. A missing `a` or `b` object
         * yields a term with empty fields rather than an error.
         */
        @JvmStatic
        fun parseMistakeItem(json: JSONObject): MistakeItem {
            val first = json.optJSONObject("a") ?: JSONObject()
            val second = json.optJSONObject("b") ?: JSONObject()
            val rank = json.optInt("rank")
            val chapter = json.optString("chapter")
            val dimension = json.optString("dimension")
            val firstTerm = MistakeTerm(
                first.optString("term"),
                first.optString("definition"),
                first.optString("ref"),
            )
            val secondTerm = MistakeTerm(
                second.optString("term"),
                second.optString("definition"),
                second.optString("ref"),
            )
            val reason = json.optString("reason")
            val keyNote = json.optString("keyNote")
            return MistakeItem(rank, chapter, dimension, firstTerm, secondTerm, reason, keyNote)
        }

        /**
         * Entries of items that are not objects are skipped. noteCost defaults to 1. The queue
         * position comes from `ahead` whenever that key is present, even when its value is 0; for
         * example, {"ahead":0,"queuePosition":3} gives 0, and {"queuePosition":3} gives 3.
         */
        @JvmStatic
        fun parseTask(json: JSONObject): MistakeTask {
            val items = ArrayList<MistakeItem>()
            val array = json.optJSONArray("items") ?: JSONArray()
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index)
                if (item != null) items.add(parseMistakeItem(item))
            }
            return MistakeTask(
                json.optString("taskId"),
                json.optString("status"),
                json.optString("phase"),
                json.optInt("total"),
                json.optInt("done"),
                json.optInt("cost"),
                json.optInt("noteCost", 1),
                json.optInt(if (!json.has("ahead")) "queuePosition" else "ahead"),
                json.optInt("etaMinutes"),
                items,
                json.optString("error"),
            )
        }

        /**
         * Returns null when the text is not JSON or lacks orderId, because getString throws inside
         * runCatching. A blank channel or payUrl becomes null, while payHint stays a possibly
         * empty string.
         */
        @JvmStatic
        fun parseOrder(json: String): OrderResult? {
            return runCatching {
                val obj = JSONObject(json)
                OrderResult(
                    obj.getString("orderId"),
                    obj.optInt("fen"),
                    obj.optInt("points"),
                    obj.optString("status"),
                    obj.optString("channel").takeIf { !it.isBlank() },
                    obj.optString("payUrl").takeIf { !it.isBlank() },
                    obj.optString("payHint")
                )
            }.getOrNull()
        }

        // Chapters below the plan minimum count as the minimum unless already done
        @JvmStatic
        fun chapterWorkload(context: AppContext, plan: StudyPlan): ChapterWorkload {
            val bookId = plan.bookId
            val chapters = ChapterStore.getChapters(context, bookId)
            val pageCounts = ArrayList<Int>(chapters.size)
            for (chapter in chapters) {
                pageCounts.add(ChapterStore.getImages(bookId, chapter.id, context).size)
            }
            // A plan minimum below 1 is raised to 1, so every chapter gets a weight of at least 1.
            var minPages = plan.minPagesPerChapter
            if (minPages < 1) minPages = 1
            val titles = chapters.mapTo(ArrayList(chapters.size)) { it.title }
            val weights = ArrayList<Int>(pageCounts.size)
            pageCounts.forEachIndexed { index, count ->
                var weight = count
                val done = isChapterDone(context, chapters[index].id)
                // The && binds tighter than the ||: weight <= 0 || (weight < minPages && !done).
                // With minPages 5, a 3-page chapter that is not done weighs 5, a done 3-page
                // chapter keeps weight 3, and a chapter with no pages weighs 5 even if done.
                if (weight <= 0 || weight < minPages && !done) {
                    weight = minPages
                }
                weights.add(weight)
            }
            // All three lists follow the chapter order from ChapterStore, so index i in each
            // refers to the same chapter.
            return ChapterWorkload(titles, weights, pageCounts)
        }

        /**
         * A missing or unparsable store yields a new empty object. The next savePracticeSet
         * therefore writes over a corrupt store instead of failing.
         */
        @JvmStatic
        fun loadPracticeStore(context: AppContext): JSONObject {
            val raw = Prefs.get(context, "xuexi_practice").getString("practice_sets", null)
            if (raw != null) {
                val json = runCatching { JSONObject(raw) }.getOrNull()
                if (json != null) return json
            }
            return JSONObject()
        }

        /**
         * Reads one JSON value from the progress store through the cache, using the loader built
         * with code 7 on a miss. The result is cast to JSONObject.
         */
        @JvmStatic
        fun loadStudyPlanJson(context: AppContext, key: String): JSONObject =
            StudyPlanCache.getOrLoad(context, PROGRESS_KEY, key, StudyPlanLoader(key, 7)) as JSONObject

        /**
         * This calls requestRaw directly rather than requestWithAuth, so a refresh can never
         * trigger another refresh. REJECTED means no stored refresh token or a 400, 401 or 403
         * reply. Exceptions, an unparsable body, missing tokens and any other status give
         * UNREACHABLE.
         */
        @JvmStatic
        fun refreshToken(context: AppContext): RefreshResult {
            val refresh = TokenStore.read("server_refresh_token")
            if (refresh.isBlank()) return RefreshResult.REJECTED
            val tokenJson = JSONObject().put("refreshToken", refresh).toString()
            val res = try {
                requestRaw(context, "/api/auth/refresh", "POST", tokenJson, null, REQUEST_TIMEOUT_MILLIS)
            } catch (_: Exception) {
                return RefreshResult.UNREACHABLE
            }
            if (res.status in 200..299) {
                val json = runCatching { JSONObject(res.body) }.getOrNull()
                    ?: return RefreshResult.UNREACHABLE
                val newAccess = json.optString("token")
                val newRefresh = json.optString("refreshToken")
                if (newAccess.isBlank() || newRefresh.isBlank()) {
                    return RefreshResult.UNREACHABLE
                }
                // Both tokens are stored only after both have been checked as non-blank, so a
                // partial reply leaves the old pair in place.
                TokenStore.write("server_token", newAccess)
                if (newRefresh.isNotBlank()) TokenStore.write("server_refresh_token", newRefresh)
                return RefreshResult.RENEWED
            }
            if (res.status == 400 || res.status == 401 || res.status == 403) {
                return RefreshResult.REJECTED
            }
            return RefreshResult.UNREACHABLE
        }

        @JvmStatic
        fun requestWithAuth(
            context: AppContext,
            path: String,
            method: String,
            jsonBody: String?,
            token: String?,
            timeoutMillis: Int,
        ): HttpResponse {
            // There is at most one retry. It happens only for a 401 with code TOKEN_INVALID when
            // the caller sent a non-empty token, so unauthenticated calls such as login never
            // refresh.
            var result = requestRaw(context, path, method, jsonBody, token, timeoutMillis)

            if (result.status == 401 && result.code == "TOKEN_INVALID" && !token.isNullOrEmpty()) {
                when (refreshToken(context)) {
                    RefreshResult.RENEWED -> {
                        // After a refresh the new token is read back from TokenStore. If that is
                        // empty, a token still held under "token" in the secure store is moved
                        // into TokenStore and removed from the secure store, and is used for the
                        // retry.
                        var freshToken = TokenStore.read("server_token")
                        if (freshToken.length <= 0) {
                            freshToken = AppContext.secureStore("server_store_enc").prefs.getString("token", "") ?: ""
                            if (freshToken.length > 0) {
                                TokenStore.write("server_token", freshToken)
                                val editor = AppContext.secureStore("server_store_enc").edit()
                                editor.remove("token")
                                editor.apply()
                            }
                        }
                        // If the retried request also returns 401, the result is returned as is;
                        // there is no second refresh.
                        result = requestRaw(context, path, method, jsonBody, freshToken, timeoutMillis)
                    }
                    // A rejected refresh ends the session. An unreachable server leaves the
                    // session and tokens alone and returns the original 401.
                    RefreshResult.REJECTED -> clearSession(context)
                    RefreshResult.UNREACHABLE -> {}
                }
            }

            // This check sees the retried response when there was one, so a TOKEN_REVOKED reply on
            // either attempt clears the session.
            if (result.status == 401 && result.code == "TOKEN_REVOKED") {
                clearSession(context)
            }
            return result
        }

        @JvmStatic
        fun postWithAuth(context: AppContext, path: String, jsonBody: String?, token: String?): HttpResponse =
            requestWithAuth(context, path, "POST", jsonBody, token, REQUEST_TIMEOUT_MILLIS)

        // Bit 0x10 clears the blank flag, bit 0x20 drops the fill questions; at most 10 sets are kept
        @JvmStatic
        fun savePracticeSet(
            bookId: String,
            chapterId: String,
            questions: List<ChoiceQuestion>,
            fillQuestions: List<FillQuestion>,
            defaultsMask: Int,
        ) {
            val context = AppContext.current
            // With mask 0x30 the set is stored with blank false and no fill questions. With mask 0
            // it is stored with blank true and all fill questions.
            val blank = (defaultsMask and 0x10) == 0
            val fills = if ((defaultsMask and 0x20) != 0) emptyList() else fillQuestions
            val now = System.currentTimeMillis()
            val store = loadPracticeStore(context)
            val sets = JSONArray()
            val entry = JSONObject()
            // id and created_at are both the current time in milliseconds, so two saves in the
            // same millisecond get the same id.
            entry.put("id", now)
            entry.put("created_at", now)
            entry.put("blank", blank)
            val questionArray = JSONArray()
            for (question in questions) {
                val item = JSONObject()
                item.put("question", question.question)
                item.put("answer", question.answer)
                item.put("explanation", question.explanation)
                item.put("type", question.type.name)
                item.put("style", question.style)
                item.put("source_kp", question.sourceKp)
                val options = JSONArray()
                for (option in question.options) {
                    options.put(option)
                }
                item.put("options", options)
                questionArray.put(item)
            }
            entry.put("questions", questionArray)
            val fillArray = JSONArray()
            for (fill in fills) {
                val item = JSONObject()
                item.put("question", fill.question)
                item.put("answer", fill.answer)
                item.put("explanation", fill.explanation)
                item.put("source_kp", fill.sourceKp)
                fillArray.put(item)
            }
            entry.put("fill_questions", fillArray)
            // The new set goes first, so each chapter's list is ordered newest to oldest.
            sets.put(entry)
            val previous = store.optJSONArray(chapterKey(bookId, chapterId))
            if (previous != null) {
                val length = previous.length()
                var index = 0
                // Older sets are copied only until the list holds 10, so at most 9 previous sets
                // survive and the oldest fall off. Null entries are skipped and do not count
                // toward the limit.
                while (index < length && sets.length() < 10) {
                    val old = previous.optJSONObject(index)
                    if (old != null) sets.put(old)
                    index++
                }
            }
            store.put(chapterKey(bookId, chapterId), sets)
            // The whole practice store, covering every chapter, is serialized and written back on
            // each save.
            Prefs.get(context, "xuexi_practice").edit().putString("practice_sets", store.toString()).apply()
        }

        @JvmStatic
        fun requestRaw(
            context: AppContext,
            path: String,
            method: String,
            jsonBody: String?,
            token: String?,
            timeoutMillis: Int,
        ): HttpResponse {
            // The environment value is trimmed and accepted only with an http or https scheme. A
            // trailing '/' on the base is removed before the path is appended, so paths that start
            // with '/' do not produce a double slash.
            val base = System.getenv("XUEXI_SERVER_URL")?.trim()?.takeIf { it.startsWith("http://") || it.startsWith("https://") }
                ?: DEFAULT_SERVER_URL
            val url = base.trimEnd('/') + path

            // Authorization is sent only for a non-empty token, and Content-Type only when there
            // is a body.
            val headers = buildMap {
                put("Accept", "application/json")
                if (!token.isNullOrEmpty()) put("Authorization", "Bearer $token")
                if (jsonBody != null) put("Content-Type", "application/json; charset=utf-8")
            }
            val response = NetworkClient.send(
                HttpRequest(method, url, headers, jsonBody?.toByteArray(), 15000, timeoutMillis)
            )
            // The body is always decoded as UTF-8. code and message are empty strings when the
            // body is not a JSON object. No status is checked here, and exceptions from
            // NetworkClient propagate to the caller.
            val text = String(response.body, Charsets.UTF_8)
            val json = runCatching { JSONObject(text) }.getOrNull()
            val code = json?.optString("code").orEmpty()
            val rawMessage = json?.optString("message").orEmpty()
            return HttpResponse(response.status, text, code, rawMessage)
        }

        /**
         * The horizontal padding is used on both sides and the bottom padding is 0.
         */
        fun contentPadding(): PaddingSpec {
            val horizontal = Dimens.horizontalPadding
            val top = Dimens.topPadding
            return PaddingSpec(horizontal, top, horizontal, 0)
        }

        @JvmStatic
        fun markPagesLearnedIfQuizDone(context: AppContext) {
            val now = System.currentTimeMillis()
            val choiceCount = QuizStore.currentQuestions(context).size
            val fillCount = QuizStore.currentFillQuestions(context).size
            val reviewCount = QuizStore.currentReviewItems(context).size
            // Choices and fills count as done when the answered count reaches the question count.
            // Review counts only when there are no choice or fill questions at all.
            val choiceDone = choiceCount > 0 &&
                QuizStore.answeredCount(choiceCount, "choice_answered", context) >= choiceCount
            val fillDone = fillCount > 0 &&
                QuizStore.answeredCount(fillCount, "fill_answered", context) >= fillCount
            // The review index is 0-based, so with 5 review items an index of 4 marks the review
            // done.
            val reviewDone = choiceCount == 0 && fillCount == 0 && reviewCount > 0 &&
                QuizStore.currentReviewIndex(context) >= reviewCount - 1
            if (!choiceDone && !fillDone && !reviewDone) return
            recordLearnedPages(context, now)
        }

        @JvmStatic
        fun todayTask(context: AppContext, plan: StudyPlan, now: Long): TodayTask? {
            val workload = chapterWorkload(context, plan)
            // The first step of the schedule is today's task. A null schedule or an empty step
            // list gives null.
            val schedule = PlanScheduler.schedule(plan, workload, now)
            if (schedule != null) {
                val step = schedule.steps.firstOrNull()
                if (step != null) {
                    val chapterNumber = step.chapterNumber
                    // Chapter numbers are 1-based. An unknown number gets a generated title, and
                    // an out-of-range index gets a page count of 0.
                    val title = workload.titles.getOrNull(chapterNumber - 1) ?: "第 $chapterNumber 章"
                    val counts = workload.pageCounts
                    val index = chapterNumber - 1
                    val pageCount = if (index >= 0 && index < counts.size) counts[index] else 0
                    return TodayTask(chapterNumber, title, step.startPage, step.endPage, pageCount, schedule.totalDays())
                }
            }
            return null
        }

        @JvmStatic
        fun finishLoginWithError(message: String) {
            // The callback is cleared before it is invoked, so a second call finds nothing and
            // returns. Any error while closing the login page is ignored.
            val callback = loginCallback ?: return
            loginCallback = null
            runCatching {
                phoneAuthHelper?.quitLoginPage()
            }
            callback.invoke(false, null, message)
        }

        // Removes duplicate questions, then asks the model for questions on points still uncovered
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun auditChapterQuestions(
            context: AppContext,
            bookId: String,
            chapterId: String,
            fill: Boolean,
            fromPoint: Int,
            toPoint: Int,
            style: String,
            listener: QuizChangeListener,
        ): String {
            val points = QuizStore.knowledgePoints(bookId, chapterId, context)
            if (points.isEmpty()) return "本章还没有知识点，先整理再生成题目"
            // Both ends are clamped to 1..points.size. For example, fromPoint 0 and toPoint 99
            // with 12 points audits points 1 to 12. A reversed range after clamping returns at
            // once.
            val first = fromPoint.coerceIn(1, points.size)
            val last = toPoint.coerceIn(1, points.size)
            if (first > last) return "本轮没有需要审计的知识点"
            var addedCount = 0
            // Each pass removes duplicates, finds missing points and generates one batch. The loop
            // repeats only if that batch covered at least one missing point; every other path
            // returns, so the loop always ends.
            while (true) {
                val sources = sourceKnowledgePoints(context, bookId, chapterId, fill)
                val seen = HashSet<Int>()
                val keep = ArrayList<Int>()
                // The first question for each source point is kept. For example, sources [3, 1, 3,
                // 2] keep indices [0, 1, 3], and the second question for point 3 is dropped.
                sources.forEachIndexed { index, source ->
                    if (!seen.contains(source)) {
                        seen.add(source)
                        keep.add(index)
                    }
                }
                if (keep.size < sources.size) {
                    val questionsKey = QuizStore.storeKey(bookId, chapterId, if (fill) "fill_questions" else "questions")
                    val raw = Prefs.get(context, "quiz_store").getString(questionsKey, null)
                    if (raw != null) {
                        val stored: List<Any?> = if (fill) {
                            QuizStore.parseFillQuestions(raw)
                        } else {
                            QuizStore.parseQuestions(raw)
                        }
                        // Indices outside the stored list are dropped. The store is rewritten only
                        // if something was removed and at least one question remains.
                        val kept = keep.filter { it >= 0 && it < stored.size }.sorted()
                        if (kept.size != stored.size && kept.isNotEmpty()) {
                            val remaining = kept.map { stored[it] }
                            val answeredKey = QuizStore.storeKey(
                                bookId, chapterId, if (fill) "fill_answered" else "choice_answered"
                            )
                            val answered = Prefs.get(context, "quiz_store").stringSet(answeredKey) ?: emptySet()
                            // Answered marks follow their questions to the new positions. In the
                            // example above, old index 3 becomes new index 2, and a mark on the
                            // dropped index 2 is discarded.
                            val remapped = kept.mapIndexed { newIndex, oldIndex ->
                                if (answered.contains(oldIndex.toString())) newIndex.toString() else null
                            }.filterNotNull().toSet()
                            // The write is bracketed by begin and publish so observers of
                            // QuizStore.changes receive a snapshot taken after the new list is
                            // stored.
                            val changes = QuizStore.changes
                            changes.begin()
                            val editor = Prefs.get(context, "quiz_store").edit()
                            if (fill) {
                                editor.putString(questionsKey, QuizStore.fillQuestionsToJson(remaining as List<FillQuestion>).toString())
                            } else {
                                editor.putString(questionsKey, QuizStore.questionsToJson(remaining as List<ChoiceQuestion>).toString())
                            }
                            editor.putStringSet(answeredKey, remapped).apply()
                            changes.publish(QuizStore.snapshot(context, questionsKey))
                        }
                    }
                    // The listener is told whenever duplicates were found, even when the stored
                    // list was not rewritten.
                    listener.onQuizChanged()
                }
                // Source points outside 1..points.size, including 0 for questions without a
                // source, never count as covered.
                val covered = sourceKnowledgePoints(context, bookId, chapterId, fill)
                    .filter { it in 1..points.size }
                    .toSet()
                val missing = (first..last).filter { !covered.contains(it) }
                if (missing.isEmpty()) {
                    if (addedCount > 0) return "审计完成：已补齐 $addedCount 道缺失的题目"
                    return "本轮题目已与知识点一一对应"
                }
                if (!LoginState.isLoggedIn(context)) {
                    return "还有 ${missing.size} 道题未补齐：出题需要登录"
                }
                val batch = missing.take(20)
                val batchPoints = batch.map { points[it - 1] }
                val count = batchPoints.size
                // Each point is one request and every 10 requests cost one point, rounded up. For
                // example, a full batch of 20 points costs 2, and 7 points cost 1.
                val requests = if (count <= 0) 0 else maxOf(ceil(count.toDouble() / 1).toInt(), 1)
                val cost = if (requests <= 0) 0 else maxOf(ceil(requests.toDouble() / 10).toInt(), 1)
                // The balance is checked before any generation, so a pass that cannot be paid for
                // returns how many questions were already added.
                if (PointsStore.balance(context) < cost) {
                    return "积分不足（补齐还需 $cost 积分），已补 $addedCount 道"
                }
                val book = ChapterStore.getBooks(context).firstOrNull { it.id == bookId }
                val chapter = ChapterStore.getChapters(context, bookId).firstOrNull { it.id == chapterId }
                val bookTitle = book?.title ?: ""
                val chapterTitle = chapter?.title ?: ""
                // If the chapter has no stored text, the book title is sent instead, or an empty
                // string if the book is unknown.
                var text = QuizStore.chapterText(bookId, chapterId, context)
                if (text.isBlank()) {
                    text = book?.title ?: ""
                }
                val hints = QuizStore.chapterHints(bookId, chapterId, context)
                val request = QuestionRequest(
                    bookTitle, chapterTitle, text, "", batchPoints, hints, batchPoints.size,
                    emptyList<Any>(), fill, style, batch.first(), covered.size, batch, false,
                )
                // Generation runs on the IO dispatcher. A failed result returns at once with its
                // message, or a generic network text when that message is blank.
                val result = withContext(Dispatchers.IO) { QuizGeneration.generate(fill, context, request) }
                val generated = result.getOrElse { error ->
                    val message = error.message?.takeIf { !it.isBlank() } ?: "网络异常"
                    return "补题失败：$message（已补 $addedCount 道）"
                }
                val items = generated ?: emptyList()
                if (items.isEmpty()) {
                    return "模型未能为剩余知识点出题，还差 ${missing.size} 道"
                }
                // Points are refreshed only after a non-empty batch. The generated items are
                // filtered to the question type being audited before they are saved.
                PointsStore.refresh(context)
                if (fill) {
                    QuizStore.saveFillQuestions(context, bookId, chapterId, items.filterIsInstance<FillQuestion>())
                } else {
                    QuizStore.saveQuestions(context, bookId, chapterId, items.filterIsInstance<ChoiceQuestion>())
                }
                addedCount += items.size
                listener.onQuizChanged()
                val nowCovered = sourceKnowledgePoints(context, bookId, chapterId, fill)
                    .filter { it in 1..points.size }
                    .toSet()
                // If none of the missing points were covered by the new questions, another pass
                // would repeat the same request, so the method stops with the remaining count
                // instead.
                if (missing.any { nowCovered.contains(it) }) continue
                return "模型未能为剩余知识点出题，还差 ${missing.size} 道"
            }
        }

        /**
         * The username is trimmed and the password is sent unchanged. The captcha fields are added
         * only when they are non-blank. The null token means requestWithAuth never attempts a
         * refresh for this call.
         */
        @JvmStatic
        fun login(
            path: String,
            username: String,
            password: String,
            captchaId: String,
            captchaCode: String?,
        ): LoginResult {
            val context = AppContext.current
            val body = JSONObject()
                .put("username", username.trim())
                .put("password", password)
            if (!captchaId.isBlank()) body.put("captchaId", captchaId)
            if (captchaCode != null && !captchaCode.isBlank()) body.put("captchaCode", captchaCode)

            val response = try {
                requestWithAuth(context, path, "POST", body.toString(), null, REQUEST_TIMEOUT_MILLIS)
            } catch (e: Exception) {
                return LoginFailure(errorMessage(e))
            }
            if (response.status in 200..299) {
                val json = runCatching { JSONObject(response.body) }.getOrNull()
                val token = json?.optString("token").orEmpty()
                // A 2xx reply without a token is a failure. points defaults to 0 and refreshToken
                // to an empty string.
                if (token.isEmpty()) return LoginFailure("服务器返回的数据不完整，请稍后重试")
                return LoginSuccess(
                    json?.optInt("points", 0) ?: 0,
                    token,
                    json?.optString("refreshToken") ?: ""
                )
            }
            // Three server codes map to shared instances. Any other failure uses the server
            // message, or a fallback text with the status.
            return when (response.code) {
                "USER_NOT_FOUND" -> LOGIN_USER_NOT_FOUND
                "WRONG_PASSWORD" -> LOGIN_WRONG_PASSWORD
                "USERNAME_TAKEN" -> LOGIN_USERNAME_TAKEN
                else -> LoginFailure(
                    response.message.ifBlank { "请求失败（${response.status}），请稍后重试" }
                )
            }
        }

        /**
         * Two empty strings do not match, so an empty value never counts as equal.
         */
        @JvmStatic
        fun matchesNonEmpty(value: String, other: String): Boolean = value.length != 0 && value == other

        /**
         * The token is taken from TokenStore, or moved there from the secure store's "token" entry
         * if TokenStore has none. If both are empty, the request is sent without an Authorization
         * header.
         */
        @JvmStatic
        fun cancelTask(context: AppContext, taskId: String): CancelResult {
            val response = try {
                val path = "/api/study/task/$taskId"
                var token = TokenStore.read("server_token")
                if (token.length <= 0) {
                    val legacy = AppContext.secureStore("server_store_enc").prefs.getString("token", "") ?: ""
                    if (legacy.length > 0) {
                        TokenStore.write("server_token", legacy)
                        val editor = AppContext.secureStore("server_store_enc").edit()
                        editor.remove("token")
                        editor.apply()
                    }
                    token = legacy
                }
                requestWithAuth(context, path, "DELETE", null, token, REQUEST_TIMEOUT_MILLIS)
            } catch (e: Exception) {
                return CancelFailed(e.message ?: "网络失败，请重试")
            }
            val status = response.status
            if (status in 200..299) return TaskCancelled
            // 404 and 403 both mean the task cannot be found for this user, and 409 means the task
            // cannot be cancelled now. Every other non-2xx status is a plain failure.
            if (status == 404 || status == 403) return TaskMissing
            if (status == 409) return TaskBusy
            return CancelFailed("取消失败（$status）")
        }

        /**
         * The call is fire-and-forget. A blank id skips it, every exception is swallowed, and the
         * response is never read.
         */
        @JvmStatic
        fun closeOrder(orderId: String) {
            val context = AppContext.current
            if (orderId.isBlank()) return
            try {
                val path = "/api/points/orders/$orderId/close"
                var token = TokenStore.read("server_token")
                if (token.length <= 0) {
                    val legacy = AppContext.secureStore("server_store_enc").prefs.getString("token", "") ?: ""
                    if (legacy.length > 0) {
                        TokenStore.write("server_token", legacy)
                        val editor = AppContext.secureStore("server_store_enc").edit()
                        editor.remove("token")
                        editor.apply()
                    }
                    token = legacy
                }
                requestWithAuth(context, path, "POST", null, token, REQUEST_TIMEOUT_MILLIS)
            } catch (_: Exception) {
            }
        }

        // Percent-encodes every UTF-8 byte outside the unreserved URL characters
        @JvmStatic
        fun urlEncode(value: String): String {
            // Encoding works on the UTF-8 bytes. For example, a space becomes %20 and "é" (bytes
            // C3 A9) becomes %C3%A9.
            val bytes = value.toByteArray()
            val builder = StringBuilder()
            for (b in bytes) {
                // Bytes are signed, so masking with 0xff maps them to 0..255. Any byte above 127
                // then becomes a character outside the allowed ranges and is always encoded.
                val unsigned = b.toInt() and 0xff
                val c = unsigned.toChar()
                if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '-' || c == '_' || c == '.' ||
                    c == '~'
                ) {
                    builder.append(c)
                } else {
                    builder.append('%')
                    // The high nibble selects the first hex digit and the low nibble the second;
                    // 0x3D, for example, gives "%3D".
                    builder.append("0123456789ABCDEF"[unsigned shr 4])
                    builder.append("0123456789ABCDEF"[b.toInt() and 0xf])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun isStudyPlanComplete(context: AppContext, bookId: String): Boolean {
            val key = "study_plan_declared_complete_$bookId"
            // A book declared complete counts as complete without any chapter checks. The flag is
            // read through the cache with the loader built with code 5.
            if (StudyPlanCache.getOrLoad(context, PROGRESS_KEY, key, StudyPlanLoader(bookId, 5)) as Boolean) return true
            val chapters = ChapterStore.getChapters(context, bookId)
            if (chapters.isEmpty()) return false
            // Only chapters up to the last one marked reached are checked, or all of them if none
            // is reached. For example, with reached flags on chapters 0 and 2 of 5, chapters 0 to
            // 2 must all be done.
            val last = chapters.indexOfLast { it.reached }.takeIf { it >= 0 } ?: (chapters.size - 1)
            return (0..last).all { i ->
                val chapter = chapters[i]
                val pages = ChapterStore.getImages(bookId, chapter.id, context)
                // A chapter with no page images blocks completion even if it is marked done.
                pages.isNotEmpty() && isChapterDone(context, chapter.id)
            }
        }

        /**
         * The returned list follows the stored question order, so position i is the source point
         * of question i. auditChapterQuestions relies on this to map duplicates to stored
         * questions.
         */
        @JvmStatic
        fun sourceKnowledgePoints(
            context: AppContext,
            bookId: String,
            chapterId: String,
            fill: Boolean,
        ): ArrayList<Int> {
            if (fill) {
                val questions = QuizStore.getFillQuestions(bookId, chapterId, context)
                return questions.mapTo(ArrayList()) { (it as FillQuestion).sourceKp }
            }
            val questions = QuizStore.getQuestions(bookId, chapterId, context)
            return questions.mapTo(ArrayList()) { (it as ChoiceQuestion).sourceKp }
        }

        /**
         * The single-string PayInfo carries an error. The full form carries channels, a manual
         * hint, a null error and whether mock pay is enabled.
         */
        @JvmStatic
        fun loadPayInfo(): PayInfo {
            val context = AppContext.current
            val response = try {
                var token = TokenStore.read("server_token")
                if (token.length <= 0) {
                    val legacy = AppContext.secureStore("server_store_enc").prefs.getString("token", "") ?: ""
                    if (legacy.length > 0) {
                        TokenStore.write("server_token", legacy)
                        val editor = AppContext.secureStore("server_store_enc").edit()
                        editor.remove("token")
                        editor.apply()
                    }
                    token = legacy
                }
                requestWithAuth(context, "/api/points/pay-info", "GET", null, token, REQUEST_TIMEOUT_MILLIS)
            } catch (e: Exception) {
                return PayInfo(errorMessage(e))
            }
            if (response.status in 200..299) {
                val info = runCatching {
                    val json = JSONObject(response.body)
                    val arr = json.optJSONArray("channels")
                    val channelList = if (arr != null) {
                        (0 until arr.length()).map { i ->
                            val obj = arr.getJSONObject(i)
                            PayChannel(
                                obj.optString("channel"),
                                obj.optString("label"),
                                obj.optBoolean("ready"),
                            )
                        }
                    } else {
                        null
                    }
                    PayInfo(
                        channelList ?: emptyList(),
                        json.optString("manualHint"),
                        null,
                        json.optBoolean("mockPayEnabled", false)
                    )
                }
                // A channels entry that is not an object makes getJSONObject throw. The whole
                // reply then becomes the error PayInfo rather than a partial channel list.
                return info.getOrElse { PayInfo("支付配置数据异常，请稍后重试") }
            }
            return PayInfo(response.message.ifBlank { "支付配置获取失败（${response.status}）" })
        }

        /**
         * Returns null on any exception, any non-2xx reply, or a body without an integer points
         * field.
         */
        @JvmStatic
        fun fetchPoints(context: AppContext): Int? {
            val response = try {
                var token = TokenStore.read("server_token")
                if (token.length <= 0) {
                    val legacy = AppContext.secureStore("server_store_enc").prefs.getString("token", "") ?: ""
                    if (legacy.length > 0) {
                        TokenStore.write("server_token", legacy)
                        val editor = AppContext.secureStore("server_store_enc").edit()
                        editor.remove("token")
                        editor.apply()
                    }
                    token = legacy
                }
                requestWithAuth(context, "/api/points", "GET", null, token, REQUEST_TIMEOUT_MILLIS)
            } catch (_: Exception) {
                return null
            }
            if (response.status in 200..299) {
                return runCatching { JSONObject(response.body).getInt("points") }.getOrNull()
            }
            return null
        }

        /**
         * Unlike the other task calls, network exceptions are not caught here and propagate to the
         * caller. A 404 throws IllegalStateException, a 2xx body that is not JSON throws from the
         * JSONObject constructor, and any other status returns null.
         */
        @JvmStatic
        fun fetchTaskProgress(context: AppContext, taskId: String): TaskProgress? {
            val path = "/api/study/task/$taskId"
            var token = TokenStore.read("server_token")
            if (token.length <= 0) {
                token = AppContext.secureStore("server_store_enc").prefs.getString("token", "") ?: ""
                if (token.length > 0) {
                    TokenStore.write("server_token", token)
                    val editor = AppContext.secureStore("server_store_enc").edit()
                    editor.remove("token")
                    editor.apply()
                }
            }
            val response = requestWithAuth(context, path, "GET", null, token, REQUEST_TIMEOUT_MILLIS)
            val status = response.status
            if (status == 404) {
                throw IllegalStateException("任务已过期或已结束（未扣费或已全额退还），请重新发起分析")
            }
            if (status in 200..299) {
                val json = JSONObject(response.body)
                val results = ArrayList<String?>()
                val array = json.optJSONArray("results")
                val count = array?.length() ?: 0
                for (index in 0 until count) {
                    // JSON null entries stay null so positions match the server's results.
                    // Non-null values are read with optString, which also turns numbers into text.
                    results.add(if (array!!.isNull(index)) null else array.optString(index))
                }
                return TaskProgress(
                    json.optString("status"),
                    json.optInt("done"),
                    json.optInt("total"),
                    results,
                    json.optInt("queueAhead", 0),
                    json.optDouble("etaMinutes", 0.0),
                    json.optInt("chargedPoints", 0),
                    json.optString("failReason"),
                )
            }
            return null
        }

        /**
         * Removes both tokens and the auth_method and password_set entries, then notifies the
         * logout listener if one is set.
         */
        @JvmStatic
        fun clearSession(context: AppContext) {
            TokenStore.delete("server_token")
            TokenStore.delete("server_refresh_token")
            val editor = AppContext.secureStore("server_store_enc").edit()
            editor.remove("auth_method")
            editor.remove("password_set")
            editor.apply()
            logoutListener?.onLogout()
        }

        @JvmStatic
        fun practiceHistory(bookId: String, chapterId: String): List<PracticeSet> {
            val context = AppContext.current
            val array = loadPracticeStore(context).optJSONArray(chapterKey(bookId, chapterId))
                ?: return emptyList()
            val sets = ArrayList<PracticeSet>()
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index) ?: continue
                val questionArray = item.optJSONArray("questions")
                val questions: List<ChoiceQuestion> = if (questionArray == null) {
                    emptyList()
                } else {
                    val parsed = ArrayList<ChoiceQuestion>()
                    for (position in 0 until questionArray.length()) {
                        val questionJson = questionArray.optJSONObject(position) ?: continue
                        val optionArray = questionJson.optJSONArray("options")
                        val options: List<String> = optionArray?.let { opts ->
                            (0 until opts.length()).map { opts.optString(it) }
                        } ?: emptyList()
                        val question = questionJson.optString("question")
                        // Choice questions with blank text or fewer than two options are skipped.
                        if (question.isBlank() || options.size < 2) continue
                        // An out-of-range answer is clamped; for example, 7 with four options
                        // becomes 3. An unknown type name falls back to AI_CHOICE.
                        val answer = questionJson.optInt("answer", 0).coerceIn(0, options.size - 1)
                        val explanation = questionJson.optString("explanation")
                        val type = runCatching {
                            QuestionType.valueOf(questionJson.optString("type"))
                        }.getOrDefault(QuestionType.AI_CHOICE)
                        val style = questionJson.optString("style")
                        val sourceKp = questionJson.optInt("source_kp", 0)
                        parsed.add(ChoiceQuestion(question, options, answer, explanation, type, style, sourceKp))
                    }
                    parsed
                }
                val blank = item.optBoolean("blank", false)
                val fillArray = item.optJSONArray("fill_questions")
                val fills: List<FillQuestion> = if (fillArray == null) {
                    emptyList()
                } else {
                    val parsed = ArrayList<FillQuestion>()
                    for (position in 0 until fillArray.length()) {
                        val fillJson = fillArray.optJSONObject(position) ?: continue
                        val question = fillJson.optString("question")
                        val answer = fillJson.optString("answer")
                        if (question.isBlank() || answer.isBlank()) continue
                        val explanation = fillJson.optString("explanation")
                        val sourceKp = fillJson.optInt("source_kp", 0)
                        parsed.add(FillQuestion(sourceKp, question, answer, explanation))
                    }
                    parsed
                }
                // A set whose questions all failed validation is left out. A missing id falls back
                // to the set's position in the stored array.
                if (questions.isNotEmpty() || fills.isNotEmpty()) {
                    val id = item.optLong("id", index.toLong())
                    val createdAt = item.optLong("created_at", 0L)
                    sets.add(PracticeSet(id, createdAt, questions, blank, fills))
                }
            }
            return sets
        }

        /**
         * Only a RequestException with a non-blank message shows its own text. Every other
         * exception gets the same generic network message.
         */
        @JvmStatic
        fun errorMessage(e: Exception): String {
            if (e is RequestException) {
                val message = e.message
                if (message != null && !message.isBlank()) return message
            }
            return "网络请求失败，请稍后重试"
        }

        /*
         * The names Java callers use for the members above; each delegates to the member named.
         */
        @JvmField val ACCOUNT_NOT_FOUND: StudyApi = LOGIN_USER_NOT_FOUND
        @JvmField val PASSWORD_WRONG: StudyApi = LOGIN_WRONG_PASSWORD
        @JvmField val ACCOUNT_REGISTERED: StudyApi = LOGIN_USERNAME_TAKEN

        /** requestWithAuth. */
        @JvmStatic
        fun request(context: AppContext, path: String, method: String, jsonBody: String?, token: String?, timeoutMillis: Int): HttpResponse =
            requestWithAuth(context, path, method, jsonBody, token, timeoutMillis)

        /** errorMessage. */
        @JvmStatic
        fun describeError(e: Exception): String = errorMessage(e)

        /** finishLoginWithError: closes the one-tap page and fails the pending login (no message for null). */
        @JvmStatic
        fun dismissLoginPage(message: String?) = finishLoginWithError(message ?: "")

        /** practiceHistory. */
        @JvmStatic
        fun loadPracticeQuestions(bookId: String, chapterId: String): List<PracticeSet> = practiceHistory(bookId, chapterId)

        /** savePracticeSet as Java calls it, with the defaults mask (0x20 drops the fill questions). */
        @JvmStatic
        @JvmName("savePracticeSets\$default")
        fun savePracticeSets(bookId: String, chapterId: String, questions: List<ChoiceQuestion>, fillQuestions: List<FillQuestion>?, defaultsMask: Int) =
            savePracticeSet(bookId, chapterId, questions, fillQuestions ?: emptyList(), defaultsMask)

        /** loadPracticeStore. */
        @JvmStatic
        fun loadPracticeSets(context: AppContext): JSONObject = loadPracticeStore(context)

        /**
         * A plan's stats for PagePlanner: per chapter, its planned pages (chapterWorkload's weights)
         * and its completed pages (all of them once the chapter is done, else 0). GUESS: the
         * completed count per chapter.
         */
        @JvmStatic
        fun getStats(context: AppContext, plan: StudyPlan): PlanStats {
            val workload = chapterWorkload(context, plan)
            val chapters = ChapterStore.getChapters(context, plan.bookId)
            val chapterPages = ArrayList<Any?>(workload.weights)
            val completed = ArrayList<Any?>(chapterPages.size)
            workload.weights.forEachIndexed { index, pages ->
                completed.add(if (index < chapters.size && isChapterDone(context, chapters[index].id)) pages else 0)
            }
            return PlanStats(PlanProgress(completed, chapterPages))
        }

        /** Whether any chapter of the book is done. GUESS: what counts as progress. */
        @JvmStatic
        fun hasProgress(context: AppContext, bookId: String): Boolean =
            ChapterStore.getChapters(context, bookId).any { isChapterDone(context, it.id) }

        /** matchesNonEmpty. */
        @JvmStatic
        fun equalsNonEmpty(value: String, other: String): Boolean = matchesNonEmpty(value, other)

        /** isChapterDone. */
        @JvmStatic
        fun isTaskDone(context: AppContext, chapterId: String): Boolean = isChapterDone(context, chapterId)

        /** todayTask: today's task of a plan (DocumentActions, StudyTaskCoroutine). */
        @JvmStatic
        fun buildReviewSummary(context: AppContext, plan: StudyPlan, now: Long): TodayTask? = todayTask(context, plan, now)

        /** matchesNonEmpty under the name TaskCoroutine (the start-up pull) calls it by. */
        @JvmStatic
        fun matchesUser(value: String, other: String?): Boolean = other != null && matchesNonEmpty(value, other)

        /**
         * isTooLarge under the name TaskCoroutine calls it by: the start-up pull reads it where
         * autoSync reads isTooLarge (same place, same argument), so the name is the renamer's.
         */
        @JvmStatic
        fun isEmptyPayload(json: String): Boolean = isTooLarge(json)

        /** GUESS: fetchPoints. TaskCoroutine kinds 3, 16, 17 and 19 return it; nothing launches them. */
        @JvmStatic
        fun fetch(context: AppContext): Int? = fetchPoints(context)

        /** refreshToken, result dropped (TaskCoroutine kind 5, nothing launches it). */
        @JvmStatic
        fun refresh(context: AppContext) {
            refreshToken(context)
        }
    }
}
