@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Base of the coroutine bodies written out by hand as state machines (TextPrefetchCoroutine.kt and
 * RetryCoroutine.kt import it as ComposeLambda). It is the stdlib's SuspendLambda, which Kotlin
 * source can only extend with the suppressions above, under R8's member names: d is invoke, j is
 * create and m is invokeSuspend. m gets the raw resume value (a Result.Failure on failure), which
 * the bodies check with throwOnFailure.
 */
abstract class CoroutineLambda(arity: Int, completion: Continuation<*>?) :
    SuspendLambda(arity, @Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>?)) {

    abstract fun d(p1: Any?, p2: Any?): Any?

    abstract fun j(value: Any?, completion: Continuation<*>): Continuation<Any?>

    abstract fun m(o: Any?): Any?

    operator fun invoke(p1: Any?, p2: Any?): Any? = d(p1, p2)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        j(value, completion) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? = m(result.value)
}
