/*
 * Starts a coroutine in two resumes: the first runs block with receiver and this continuation as
 * arguments, the second returns the block's result, and a third throws.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.core.AnyFunction2 as ActionHandler
import app.core.ResultChecks.throwIfFailed

/**
 * 协程链条节点：以 [completion] 作为首个参数执行代码块 [block]，从而启动协程。
 */
class CoroutineStarter<T>(ab: Continuation<Any?>, val receiver: Continuation<Any?>, val block: ActionHandler) :
    ContinuationImpl(ab) {

    /**
     * 0 means the block has not run, 1 means its result is awaited, and 2 means done; each resume
     * rethrows a failed result before doing anything else.
     */
    var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? { val o1 = result.value
        if (state == 0) {
            state = 1
            throwIfFailed(o1)
            val c = block
            return c.invoke(receiver, this)
        } else if (state == 1) {
            state = 2
            throwIfFailed(o1)
            return o1
        } else throw IllegalStateException("This coroutine had already completed")

    }
}
