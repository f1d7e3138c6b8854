package app.core

import androidx.compose.runtime.MutableState
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The job StudyPlanSummaryBuilder launches (on the IO dispatcher): it asks the model for the plan,
 * QuestionParser.generatePlan([summaryData], a fresh request id), then saves it with StudyPlanSaver:
 * plan by knowledge points = [isComplete], [book], the settings of [summaryData], the advice, book
 * name = [title], subject = [subtitle], slots = [studyBlocks], deadline = [startTimeState], book
 * type = [profileState], the plan state = [progressState], [loadingState], the error flag =
 * [flagState], the step = [errorState]. The saver stores the plan, ends loading, clears the error
 * and moves to step 7.
 * GUESS (the first commit lacks this class): a failure ends loading, sets the error flag and hands
 * the message to [onComplete]. [refreshState] is passed along by the builder; nothing here reads it.
 */
class SaveSummaryJob(
    @JvmField val summaryData: PlanSummaryData,
    @JvmField val refreshState: MutableState<*>?,
    @JvmField val onComplete: Function1<*, *>?,
    @JvmField val isComplete: Boolean,
    @JvmField val book: Book,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val studyBlocks: ArrayList<*>,
    @JvmField val startTimeState: MutableState<*>,
    @JvmField val profileState: MutableState<*>,
    @JvmField val progressState: MutableState<*>,
    @JvmField val loadingState: MutableState<*>,
    @JvmField val flagState: MutableState<*>,
    @JvmField val errorState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = { save(this) }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)

    @Suppress("UNCHECKED_CAST")
    private suspend fun save(scope: CoroutineScope) {
        try {
            val advice = QuestionParser.generatePlan(summaryData, UUID.randomUUID().toString())
            val item = book as? BookItem ?: BookItem(book.id, book.type, book.name, book.sharedFrom)
            val saver = StudyPlanSaver(isComplete, item, StudySettings.of(summaryData), advice, title, subtitle,
                studyBlocks, startTimeState, profileState, progressState, loadingState, flagState, errorState, null)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> saver.invoke(scope, continuation) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            (loadingState as MutableState<Any?>).value = false
            (flagState as MutableState<Any?>).value = true
            (onComplete as Function1<Any?, Any?>?)?.invoke(e.message ?: e.toString())
        }
    }
}
