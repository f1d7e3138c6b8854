package app.core

// The supertypes and helper types SqlCacheManager names. Library roles point at the real library
// type; app roles are thin declarations with only the members SqlCacheManager uses.

import android.content.Context
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.LayoutDirection

/** Compose's SnapshotMutationPolicy (kind 26 is neverEqualPolicy). */
typealias EqualityPolicy = androidx.compose.runtime.SnapshotMutationPolicy<Any?>

/** ktor's ClientHook; the handler is untyped here (Any). */
typealias ClientPlugin = io.ktor.client.plugins.api.ClientHook<Any>

/** The hook handler type of ClientPlugin.install. */
typealias SqlHookHandler = Any

/** The (index, fraction) queue callback ChapterSplitter.organizeViaServer takes. */
typealias TwoArgBlock = (Int, Double) -> Unit

interface ErrorText {
    fun description(): String
}

interface ContentDrawer {
    fun draw(`$this$doDraw`: ContentDrawScope)
}

/** A Shape whose size is the packed Size bits (width high 32, height low 32). */
interface OutlineShape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: DensityConverter): Outline
}

interface ClearableStore {
    fun clear()
}

interface StoreCleaner {
    fun clearStore(store: ClearableStore)
}

interface ItemMatcher {
    fun matches(a: Any?, b: Any?): Boolean
}

/** The identifier-query callback slot (never set in the code). */
interface SqlCallback

/** The identifier database: only its context is set. */
class SqlDatabase {
    @JvmField
    var context: Context? = null
}

/** A holder of one value; SqlCacheManager.EMPTY_HOLDER holds null. */
class Holder(@JvmField val value: Any?)

/** The questions buildQuestions organized and the session id they belong to. */
class QuizResult(@JvmField val sessionId: Int, @JvmField val questions: List<QuestionItem>)

/** SqlCacheManager.DB's initializer; what it built is not in the first commit (null). */
fun db(): Any? = null

/**
 * organizeViaServer with the argument types buildQuestions passes: the batch requests as strings,
 * the String callback fed the fraction's text, and a missing queue callback ignored. Each batch's
 * raw answer comes back parsed into its QuestionItems (BigQuestions.parse), as buildQuestions reads them.
 */
suspend fun ChapterSplitter.organizeViaServer(
    ctx: AppContext, taskId: String, depth: Int, requests: ArrayList<*>, cost: Int,
    onProgress: (String) -> Unit, onFraction: ((String) -> Unit)?, onQueue: TwoArgBlock?,
): List<Any?> = organizeViaServer(
    ctx, taskId, depth, requests.map { it.toString() }, cost, onProgress,
    { f: Float -> onFraction?.invoke(f.toString()) }, onQueue ?: { _, _ -> },
).map { BigQuestions.parse(it as String) }
