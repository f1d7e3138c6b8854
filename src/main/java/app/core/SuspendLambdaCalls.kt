package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * Kotlin callers hand Java-compiled suspend lambdas (SuspendLambda subclasses implementing
 * Function2, e.g. TaskCoroutine, StudyTaskLambda) to withContext and launch. At run time such an
 * object is exactly what a `suspend CoroutineScope.() -> T` compiles to, but the Kotlin compiler
 * only sees a plain Function2; these overloads take it as that and hand it on unchanged.
 */

@Suppress("UNCHECKED_CAST")
private fun <T> asSuspendBlock(block: Function2<*, *, *>): T = block as T

/** kotlinx withContext for a Java suspend lambda; the result is whatever the lambda returns. */
suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
    withContext(context, asSuspendBlock<suspend CoroutineScope.() -> Any?>(block))

/** kotlinx launch for a Java suspend lambda. */
fun CoroutineScope.launch(block: Function2<*, *, *>): Job =
    launch(block = asSuspendBlock<suspend CoroutineScope.() -> Unit>(block))
