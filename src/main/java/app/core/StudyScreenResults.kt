@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

/** kotlin.ResultKt.throwOnFailure: rethrows the exception a failed coroutine result holds. */
fun throwIfFailed(result: Any?) {
    if (result is Result.Failure) throw result.exception
}

/** Same as [throwIfFailed]. */
fun throwOnFailure(result: Any?) = throwIfFailed(result)

/** kotlin.ResultKt.createFailure: the failed result that resumes a continuation with [exception]. */
fun toErrorResult(exception: Throwable): Any = createFailure(exception)
