package app.core

/**
 * One round of question generation for a request: CoroutineTask3 kind 0 (fill-in-the-blank
 * questions when fill is set, choice questions otherwise). A failure of either generator comes back
 * as a failed Result.
 */
object QuizGeneration {
    @Suppress("UNCHECKED_CAST")
    fun generate(fill: Boolean, context: AppContext, request: PracticeRequest): Result<List<Any?>?> =
        CoroutineTask3(fill, context, request, null).invokeSuspend(Unit) as Result<List<Any?>?>
}
