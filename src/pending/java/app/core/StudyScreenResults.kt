@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

/** Java callers' name for [throwOnFailure]. */
fun throwIfFailed(result: Any?) = throwOnFailure(result)

/** Java callers' name for [createFailure]. */
fun toErrorResult(exception: Throwable): Any = createFailure(exception)
