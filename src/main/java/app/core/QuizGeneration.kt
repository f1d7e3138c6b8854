package app.core

/**
 * One round of question generation for a request: fill-in-the-blank questions when fill is set,
 * choice questions otherwise (as CoroutineTask3 kind 0 runs it). A failure of either generator
 * comes back as a failed Result.
 */
object QuizGeneration {
    fun generate(fill: Boolean, context: AppContext, request: PracticeRequest): Result<List<Any?>?> = runCatching {
        if (fill) {
            AiClient.generateFillBlanks(context, request)
        } else {
            QuestionParser.generateQuestions(context, request)
        }
    }
}
