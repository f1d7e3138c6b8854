@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

/** Java callers' name for [throwOnFailure]. */
fun throwIfFailed(result: Any?) = throwOnFailure(result)

/** Java callers' name for [createFailure]. */
fun toErrorResult(exception: Throwable): Any = createFailure(exception)

/** Java callers' name for [createFailure] (a caught error turned into a discarded failure result). */
fun captureFailure(exception: Throwable): Any = createFailure(exception)

/** Java callers' name for [withCoroutineContext]. */
fun scopeOf(context: kotlin.coroutines.CoroutineContext): AppScope = withCoroutineContext(context)
