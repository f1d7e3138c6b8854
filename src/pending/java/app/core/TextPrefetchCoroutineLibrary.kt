/*
 * TextPrefetchCoroutine.kt, moved here unchanged (not compiled): nothing constructs
 * TextPrefetchCoroutine or ReadyPartsCoroutine, and the types they use (PrefetchClient, ResultHolder,
 * PrefetchTask, TaskExecutors, ContentItem, ContentFormat, ContentLoader, PartsUpdateCoroutine)
 * exist nowhere in the first commit.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.core.CoroutineLambda as ComposeLambda
import kotlinx.coroutines.CoroutineScope as CoroutineScopeLike

/**
 * Suspends until a PrefetchTask run on the background executor reports back through a
 * ResultCallback, then returns that result.
 */
internal class TextPrefetchCoroutine(
    private val `$client`: PrefetchClient,
    private val `$text`: String,
    private val `$port`: Int,
    private val `$query`: String,
    private val `$eventStream`: String,
    private val `$completedHolder`: ResultHolder,
    completion: Continuation<*>?
) : ComposeLambda(2, completion), CoroutineBody {

    private var label = 0

    override fun d(p1: Any?, p2: Any?): Any? {
        return (j(p1 as CoroutineScopeLike, p2 as Continuation<Unit>) as TextPrefetchCoroutine).m(Unit)
    }

    override fun j(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return TextPrefetchCoroutine(
            `$client`, `$text`, `$port`, `$query`, `$eventStream`, `$completedHolder`,
            completion
        )
    }

    /**
     * Label 0 starts the task; label 1 means the result has already arrived in o and is returned
     * as is.
     */
    override fun m(o: Any?): Any? {
        when (label) {
            0 -> StudyScreenKt.throwOnFailure(o)
            1 -> {
                StudyScreenKt.throwOnFailure(o)
                return o
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        label = 1
        // The continuation is wrapped and made cancellable before the task starts, so the callback
        // already has something to resume.
        val continuation = CancellableCall(1, ContinuationUtils.intercepted(this))
        continuation.initCancellability()
        val callback = ResultCallback(`$completedHolder`, continuation)
        // Each task takes the counter's next value as its id, so a counter at 4 gives id 5, and
        // concurrent prefetches get distinct ids.
        val taskId = (`$client`.taskCounter as AtomicInteger).incrementAndGet()
        TaskExecutors.background.execute(
            PrefetchTask(
                `$client`, `$port`, `$query`, `$text`, `$eventStream`, taskId, callback
            )
        )
        // the callback resumes the continuation once the task has finished
        return continuation.getResult()
    }
}

/**
 * Walks the items once. For each item with ready parts in range, it switches to
 * AppDispatchers.primary to run a PartsUpdateCoroutine, then resumes with the next item.
 */
internal class ReadyPartsCoroutine(
    private val `$items`: List<ContentItem>,
    private val `$readyIndexes`: Map<String, Set<Int>>,
    completion: Continuation<*>?
) : ComposeLambda(2, completion), CoroutineBody {

    private var label = 0
    /**
     * These three fields carry the loop's state across the suspension; they are set only just
     * before the context switch and are read back at label 1.
     */
    private lateinit var indexes: Map<String, Set<Int>>
    private lateinit var format: ContentFormat
    private lateinit var iterator: Iterator<ContentItem>

    override fun d(p1: Any?, p2: Any?): Any? {
        return (j(p1 as CoroutineScopeLike, p2 as Continuation<Unit>) as ReadyPartsCoroutine).m(Unit)
    }

    override fun j(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return ReadyPartsCoroutine(`$items`, `$readyIndexes`, completion)
    }

    override fun m(o: Any?): Any? {
        val readyByKey: Map<String, Set<Int>>
        val shared: ContentFormat
        val pending: Iterator<ContentItem>
        when (label) {
            0 -> {
                StudyScreenKt.throwOnFailure(o)
                readyByKey = `$readyIndexes`
                shared = ContentFormat.instance
                pending = `$items`.iterator()
            }
            1 -> {
                pending = iterator
                shared = format
                readyByKey = indexes
                StudyScreenKt.throwOnFailure(o)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (pending.hasNext()) {
            val item = pending.next()
            // Items with no entry in `$readyIndexes`, or with an empty set, are skipped before any
            // parts are loaded.
            val ready = readyByKey[item.key] ?: emptySet()
            if (ready.isEmpty()) {
                continue
            }
            val source = item.source
            // Parts are loaded with the shared ContentFormat.instance, which is read at label 0
            // and then kept in format.
            val parts = ContentLoader.loadParts(source.path, source.type, shared)
            // indexes that are ready and point inside the loaded parts
            val readyParts: List<Int> = item.status
                ?.entries
                ?.filter { ready.contains(it.index) && it.state == "ready" }
                ?.map { it.index }
                ?.filter {
                    // With offset 2 and 5 loaded parts, index 2 (part 4) is kept and index 3 (part
                    // 5) is dropped. A null status gives an empty list.
                    val partIndex = item.offset + it
                    partIndex >= 0 && partIndex < parts.size
                }
                ?: emptyList()
            if (readyParts.isEmpty()) {
                continue
            }
            indexes = readyByKey
            format = shared
            iterator = pending
            label = 1
            // If the switch finishes without suspending, the loop goes on directly; otherwise m
            // resumes at label 1 with the saved iterator.
            if (CoroutineBuilders.switchContext(
                    AppDispatchers.primary,
                    PartsUpdateCoroutine(
                        readyParts, shared, item.key, item.source, item.name, item.kind, item.offset, null
                    ),
                    this
                ) === COROUTINE_SUSPENDED
            ) {
                return COROUTINE_SUSPENDED
            }
        }
        // Returns Unit once every item has been visited.
        return Unit
    }
}
