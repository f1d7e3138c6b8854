/*
 * RetryCoroutine.kt, moved here unchanged (not compiled): nothing constructs RetryCoroutine. It is
 * Compose foundation's press handling (Clickable's handlePressInteraction: launch the delayed Press,
 * tryAwaitRelease, then emit Press+Release / Release / Cancel into the interaction source and clear
 * the pressed state), which the real clickable already runs; its names (PressScope, ActionHandlerHolder,
 * ResultHolderRef, RetryResultSuccess/Failure, RetryDelay, LaunchedJob, PurchaseCoroutine) exist nowhere.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.core.CoroutineLambda as ComposeLambda
import kotlinx.coroutines.CoroutineScope as CoroutineScopeLike

/**
 * A resumable state machine in which label records the suspension that m resumes from. Every path
 * that finishes with Unit clears `$attempt`.pending first.
 */
internal class RetryCoroutine(
    private val `$retryPolicy`: PressScope,
    private val `$initialDelay`: Long,
    private val `$operation`: ActionHandlerHolder,
    private val `$attempt`: ResultHolderRef,
    completion: Continuation<*>?
) : ComposeLambda(2, completion), CoroutineBody {

    /**
     * Keeps the Boolean awaited from `$retryPolicy` across the join, since locals do not survive a
     * suspension.
     */
    private var savedIsActive = false
    private var label = 0
    /**
     * Holds the scope after j, then the launched job while the result is awaited, then the pending
     * RetryResultSuccess while the delay is sent.
     */
    private var coroutine: Any? = null

    override fun d(p1: Any?, p2: Any?): Any? {
        return (j(p1 as CoroutineScopeLike, p2 as Continuation<Unit>) as RetryCoroutine).m(Unit)
    }

    /**
     * Each call yields a fresh instance at label 0 and stores the scope in coroutine for the
     * launch.
     */
    override fun j(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val coroutine = RetryCoroutine(
            `$retryPolicy`, `$initialDelay`, `$operation`, `$attempt`,
            completion
        )
        coroutine.coroutine = value
        return coroutine
    }

    override fun m(o: Any?): Any? {
        var isActive = false
        var successStatus: RetryResultSuccess? = null
        when (label) {
            0, 1 -> {
                val async: LaunchedJob
                val r: Any?
                if (label == 0) {
                    StudyScreenKt.throwOnFailure(o)
                    async = CoroutineBuilders.launch(
                        coroutine as CoroutineScopeLike, null,
                        PurchaseCoroutine(`$attempt`, `$initialDelay`, `$operation`, null, 0), 3
                    )
                    coroutine = async
                    label = 1
                    // The job is launched first and keeps running while the Boolean result is
                    // awaited.
                    r = `$retryPolicy`.awaitResult(this)
                    if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    async = coroutine as LaunchedJob
                    StudyScreenKt.throwOnFailure(o)
                    r = o
                }

                isActive = r as Boolean
                // If the job has already finished, the awaited result is reported once through the
                // pending callback, as success for true and failure for false, with no join and no
                // delay.
                if (!async.isActive()) {
                    val callback = `$attempt`.pending
                    if (callback != null) {
                        val status = if (isActive) RetryResultSuccess(callback) else RetryResultFailure(callback)
                        coroutine = null
                        label = 5
                        // Label 5 resumes only to clear pending.
                        if (`$operation`.send(status, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    `$attempt`.pending = null
                    return Unit
                }

                coroutine = null
                savedIsActive = isActive
                label = 2
                // Otherwise the job is joined before anything is sent, so its work completes
                // first.
                if (Ranges.join(async, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            2 -> {
                isActive = savedIsActive
                StudyScreenKt.throwOnFailure(o)
            }
            3 -> {
                successStatus = coroutine as RetryResultSuccess
                StudyScreenKt.throwOnFailure(o)
            }
            4, 5 -> {
                StudyScreenKt.throwOnFailure(o)
                `$attempt`.pending = null
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // successStatus is set here only on resume at label 3, which skips straight to the second
        // send.
        if (successStatus == null) {
            // A false result after the join sends nothing.
            if (!isActive) {
                `$attempt`.pending = null
                return Unit
            }

            val delayResult = RetryDelay(`$initialDelay`)
            successStatus = RetryResultSuccess(delayResult)

            coroutine = successStatus
            label = 3
            // Order matters: the RetryDelay is sent first, then the RetryResultSuccess that wraps
            // it.
            if (`$operation`.send(delayResult, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }

        coroutine = null
        label = 4
        if (`$operation`.send(successStatus, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

        `$attempt`.pending = null
        return Unit
    }
}
