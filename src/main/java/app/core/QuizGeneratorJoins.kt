package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// Joins for QuestionGenerator and QuizGenerator: the names they call that the first commit does not
// contain, each delegating to what exists.

/** The generation request QuizGenerator asks for questions (QuestionGenerator hands it the PracticeRequest). */
typealias QuizRepository = PracticeRequest

/** QuizGenerator's choice-question type. */
typealias QuizQuestion = ExerciseItem

/** QuizGenerator's progress tracker: QuestionGenerator's onDone. */
typealias ProgressTracker = UiAction

/** Choice questions for the request through the chat endpoint (CoroutineTask3 kind 0). */
fun PracticeRequest.generateQuestions(): List<*> = QuestionParser.generateQuestions(AppContext, this)

/** Fill-in questions for the request through the chat endpoint (CoroutineTask3 kind 0). */
fun PracticeRequest.generateFillBlankQuestions(): List<*> = AiClient.generateFillBlanks(AppContext, this)

/** The round is done: runs the action. */
fun UiAction.complete() {
    invoke()
}

/**
 * A points reward for the finished round. GUESS: the first commit has no reward source, so there is
 * none (null: QuizGenerator then shows nothing).
 */
fun Points.consumeAttemptReward(): Int? = null

/** The reward's toast. GUESS: wording. */
fun Points.showPointsToast(context: AppContext, reward: Int) = Toaster.show("获得 $reward 积分")

/** A count of record attempts (QuizGenerator passes 0). */
class AttemptCounter(@JvmField var count: Int)

/** The record of a finished round. GUESS: the first commit keeps none beyond the stored questions; it only ends the round. */
object Attempts {
    fun recordGenerated(
        onFinished: () -> Unit, context: AppContext, bookKey: String, chapterKey: String, fillBlank: Boolean, startIndex: Int,
        endIndex: Int, requestId: String, counter: AttemptCounter,
    ) = onFinished()
}

/** The global busy indicator QuizGenerator hides after a failure. GUESS: the app shows none, so nothing to hide. */
object StatusIndicator {
    fun hide() {}
}

/**
 * The coroutine QuestionGenerator launches: QuizGenerator.generate with its arguments in the same
 * order (fill, request, continue mode, use-selection, book, chapter, onResult, onDone, start index,
 * batch, session id, session-id state, loading state). A suspend block for launch.
 */
class GenerateQuestionsTask(
    private val groupedMode: Boolean, private val request: PracticeRequest, private val continueMode: Boolean,
    private val useSelection: Boolean, private val bookId: String, private val chapterId: String, private val onResult: Function1<*, *>,
    private val onDone: UiAction, private val startIndex: Int, private val batch: List<*>, private val sessionId: String,
    private val sessionIdState: MutableState<*>, private val loading: MutableState<*>, continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val generator = QuizGenerator(
            groupedMode, request, continueMode, useSelection, bookId, chapterId, onResult as (Int) -> Unit, onDone, startIndex, batch,
            sessionId, sessionIdState as MutableState<Boolean?>, loading as MutableState<Boolean>,
        )
        val block: suspend () -> Unit = { generator.generate(scope) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
