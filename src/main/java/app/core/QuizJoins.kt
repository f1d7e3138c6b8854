@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

// Joins for QuizComposables and QuizCardContent: the absent R8 lambda classes (restart blocks,
// click actions, draw blocks, button and dialog contents) and thin bridges to the Compose calls the
// lowered Java makes under app names. Colours are packed Color longs, as everywhere in the Java.

private fun color(packed: Long) = Color(packed.toULong())

/** Calls a composable block from a plain function body (Java passes the composer itself). */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(composer: Composer, block: @Composable () -> Unit) {
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

// ---- restart blocks: each replays its composable with the caller's flags forced (changed | 1) ----

/** Restart block of QuizComposables.showGeneratingLoader (kind 8) and NoKnowledgePointsNotice (kind 9). */
class NoticeUpdate(private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = AppUiHelpers.updateChangedFlags(changed or 1)
        if (kind == 8) QuizComposables.showGeneratingLoader(flags, composer) else QuizComposables.NoKnowledgePointsNotice(flags, composer)
    }
}

/** Restart block of QuizComposables.showTextCard. */
class TextCardUpdate(
    private val message: String, private val questionCount: Int, private val pointCost: Int, private val action: Action,
    private val changed: Int, private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        QuizComposables.showTextCard(message, questionCount, pointCost, action, composer, AppUiHelpers.updateChangedFlags(changed or 1))
}

/** Restart block of QuizComposables.QuestionCard. */
class QuestionCardUpdate(
    private val index: Int, private val fillQuestion: FillQuestion, private val answer: String, private val submitted: Boolean,
    private val onAnswerChange: Function1<*, *>, private val onSubmit: Action, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = QuizComposables.QuestionCard(
        index, fillQuestion, answer, submitted, onAnswerChange, onSubmit, composer, AppUiHelpers.updateChangedFlags(changed or 1)
    )
}

/** Restart block of QuizComposables.QuestionContent. */
class ItemUpdate(
    private val index: Int, private val question: ExerciseItem, private val selectedIndex: Int?, private val answered: Boolean,
    private val onSelect: Function1<*, *>, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = QuizComposables.QuestionContent(
        index, question, selectedIndex, answered, onSelect, composer, AppUiHelpers.updateChangedFlags(changed or 1)
    )
}

/** Restart block of QuizComposables.QuizSheet. */
class ModeUpdateSheet(
    private val bookId: String, private val chapterId: String?, private val bookName: String, private val chapterName: String?,
    private val chapterSummary: String?, private val chapterDetail: String?, private val knowledgePoints: List<*>, private val keywords: List<*>,
    private val sourceLabel: String?, private val pointCost: Int, private val onFinish: Action?, private val onRecharge: Action?,
    private val onReview: Action?, private val onDismiss: Action, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = QuizComposables.QuizSheet(
        bookId, chapterId, bookName, chapterName, chapterSummary, chapterDetail, knowledgePoints, keywords, sourceLabel, pointCost,
        onFinish, onRecharge, onReview, onDismiss, composer, AppUiHelpers.updateChangedFlags(changed or 1)
    )
}

/** Restart block of QuizComposables.ProgressRow. */
class ProgressRowUpdate(
    private val title: String, private val subtitle: String, private val progress: Float, private val action: Action,
    private val modifier: Modifier, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = QuizComposables.ProgressRow(
        title, subtitle, progress, action, modifier, composer, AppUiHelpers.updateChangedFlags(changed or 1)
    )
}

/** Restart block of QuizComposables.DifficultySelector. */
class SelectorUpdate(
    private val selectedItem: SelectedItem, private val function1: Function1<*, *>, private val changed: Int, private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        QuizComposables.DifficultySelector(selectedItem, function1, composer, AppUiHelpers.updateChangedFlags(changed or 1))
}

/** Restart block of QuizComposables.RegenerateBar. */
class RegenerateUpdate(
    private val regenerating: Boolean, private val questionCount: Int, private val pointCost: Int, private val action: Action,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = QuizComposables.RegenerateBar(
        regenerating, questionCount, pointCost, action, composer, AppUiHelpers.updateChangedFlags(changed or 1)
    )
}

/** Restart block of QuizComposables.AccuracyCard. */
class AccuracyUpdate(private val correctCount: Int, private val total: Int, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        QuizComposables.AccuracyCard(correctCount, total, composer, AppUiHelpers.updateChangedFlags(changed or 1))
}

/** Restart block of QuizComposables.GeneratingSummary. */
class SummaryUpdate(
    private val sourceLabel: String, private val selectedItem: SelectedItem, private val questionCount: Int, private val pointCost: Int,
    private val function1: Function1<*, *>, private val action: Action, private val changed: Int, private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = QuizComposables.GeneratingSummary(
        sourceLabel, selectedItem, questionCount, pointCost, function1, action, composer, AppUiHelpers.updateChangedFlags(changed or 1)
    )
}

// ---- actions and callbacks ----

/** Retry after an error: clears the error message, then runs the start action again. GUESS: clear first. */
class ActionStateLambda(private val onStart: Action, private val errorMessage: MutableState<Any?>, private val kind: Int) : Action {
    override fun a(): Any? {
        errorMessage.value = ""
        onStart.invoke()
        return Unit
    }
}

/** The fill-in field's onValueChange: stores the typed answer for index while it is not yet submitted. */
class AnswerLambda(
    private val answerTexts: AnswerMap, private val index: Int, private val markedFlags: AnswerMap, private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(text: Any?) {
        if (markedFlags.get(index) != true) (answerTexts as MutableMap<Any?, Any?>)[index] = text
    }
}

/**
 * The fill-in submit: marks the question submitted and records whether the trimmed answer equals the
 * trimmed expected answer (the comparison QuestionCard shows); onComplete runs when all are answered.
 */
class FillAnswerHandler(
    private val marked: Boolean, private val markedFlags: AnswerMap, private val index: Int, private val answerText: String,
    private val question: FillQuestion, private val pageStates: AnswerMap, private val total: Int, private val onComplete: Action,
) : Action {
    override fun a(): Any? {
        if (!marked) {
            (markedFlags as MutableMap<Any?, Any?>)[index] = true
            val correct = answerText.trim() == question.answer.trim()
            QuizComposables.recordAnswer(pageStates, total, onComplete, index, correct)
        }
        return Unit
    }
}

/** The choice question's onSelect: the first pick is stored and recorded as right or wrong. */
class ChoiceAnswerHandler(
    private val selected: Int?, private val selectedIndices: AnswerMap, private val index: Int, private val item: ExerciseItem,
    private val pageStates: AnswerMap, private val total: Int, private val onComplete: Action,
) : Function1<Any?, Unit> {
    override fun invoke(choice: Any?) {
        if (selected != null) return
        val option = (choice as Number).toInt()
        (selectedIndices as MutableMap<Any?, Any?>)[index] = option
        QuizComposables.recordAnswer(pageStates, total, onComplete, index, option == item.answerIndex)
    }
}

/** Steps the question index back by one, not below min. */
class PreviousQuestionHandler(private val index: Int, private val min: Int, private val currentIndex: MutableState<Any?>) : Action {
    override fun a(): Any? {
        currentIndex.value = maxOf(min, index - 1)
        return Unit
    }
}

/** Steps the question index forward by one, not past the last question. */
class NextQuestionHandler(private val index: Int, private val total: Int, private val currentIndex: MutableState<Any?>) : Action {
    override fun a(): Any? {
        currentIndex.value = minOf(total - 1, index + 1)
        return Unit
    }
}

/** Writes the picked value into the state (QuizCardContent's type selector). */
class SelectionLambda(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** One option's click: passes its index to onSelect while the question is unanswered. */
class OptionClickLambda(private val answered: Boolean, private val onSelect: Function1<Any?, Any?>, private val optionIndex: Int) : Action {
    override fun a(): Any? {
        if (!answered) onSelect.invoke(optionIndex)
        return Unit
    }
}

/** The answer field's onDone: clears the focus (closes the keyboard). */
class BufferLambda(private val focusManager: FocusManager, private val kind: Int) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) = focusManager.clearFocus(false)
}

/**
 * Picks a stored practice set: its questions become the current ones (mode FILL for blank sets,
 * else CHOICE, choice questions through the dispatcher), the answers and index start over and the
 * picker closes.
 */
class SheetLambda(
    private val dispatcher: Function1<Any?, Any?>, private val activeModeState: MutableState<Any?>,
    private val choiceQuestionsState: MutableState<Any?>, private val fillQuestionsState: MutableState<Any?>,
    private val answerResults: AnswerMap, private val selectedOptions: AnswerMap, private val filledAnswers: AnswerMap,
    private val revealedAnswers: AnswerMap, private val indexState: MutableState<Any?>, private val pickerVisibleState: MutableState<Any?>,
) : Function1<Any?, Unit> {
    override fun invoke(picked: Any?) {
        val set = picked as PracticeSet
        if (set.blank) {
            activeModeState.value = SelectedItem.FILL
            fillQuestionsState.value = set.fillQuestions ?: emptyList<Any?>()
        } else {
            activeModeState.value = SelectedItem.CHOICE
            choiceQuestionsState.value = dispatcher.invoke(set.questions)
        }
        QuizComposables.resetAnswerState(answerResults, selectedOptions, filledAnswers, revealedAnswers, indexState as MutableState<*>)
        pickerVisibleState.value = false
    }
}

/**
 * The generate action of QuizSheet: one round of questions of the selector's mode for the chapter's
 * knowledge points (at most 20, one question each), made through the chat endpoint
 * (QuizGeneration.generate = CoroutineTask3 kind 0: QuestionParser.generateQuestions for choice,
 * AiClient.generateFillBlanks for fill) and applied by the first commit's completion QuizGenerator2
 * (label 1 choice, label 2 fill: saved as a practice set, the set list reloaded, answers reset).
 * The checks before it are QuestionGenerator's (login, knowledge points, balance against the
 * charge, GenerationLock); a short balance opens the points dialog. GUESS: the request's field
 * mapping (see startGeneration) and the errors of the checks going to errorState.
 */
class BuildQuestionLambda(
    val knowledgePoints: List<*>, val bookName: String, val scopeLabel: String, val chapterSummary: String?, val chapterDetail: String?,
    val keywords: List<*>, val modeState: MutableState<Any?>, val onRecharge: Action?, val pointCost: Int, val batchCount: Int,
    val pointsDialogState: MutableState<Any?>, val bookId: String, val errorState: MutableState<Any?>, val loadingState: MutableState<Any?>,
    val choiceQuestionsState: MutableState<Any?>, val fillQuestionsState: MutableState<Any?>, val activeModeState: MutableState<Any?>,
    val answerResults: AnswerMap, val selectedOptions: AnswerMap, val filledAnswers: AnswerMap, val revealedAnswers: AnswerMap,
    val indexState: MutableState<Any?>, val resultState: MutableState<Any?>, val onFinish: Action?, val bookKey: String,
    val chapterKey: String, val setsState: MutableState<Any?>, val dispatcher: Function1<Any?, Any?>,
) : Action {
    override fun a(): Any? {
        val mode = (modeState.value as SelectedItem?) ?: SelectedItem.CHOICE
        startGeneration(
            mode == SelectedItem.FILL, knowledgePoints, bookName, scopeLabel, chapterSummary, chapterDetail, keywords, pointCost,
            pointsDialogState, loadingState, errorState, onFinish, dispatcher, bookKey, chapterKey, resultState, choiceQuestionsState,
            fillQuestionsState, setsState, answerResults, selectedOptions, filledAnswers, revealedAnswers, indexState,
        ) { activeModeState.value = mode }
        return Unit
    }
}

/**
 * The regenerate action of QuizSheet: a new round of the active mode (else the selector's), the
 * same way as BuildQuestionLambda, with regeneratingState as its loading flag. It has no error
 * state, so its messages are toasts. GUESS as BuildQuestionLambda.
 */
class ConfirmLambda(
    val knowledgePoints: List<*>, val bookName: String, val scopeLabel: String, val chapterSummary: String?, val chapterDetail: String?,
    val keywords: List<*>, val activeModeState: MutableState<Any?>, val modeState: MutableState<Any?>, val onRecharge: Action?,
    val pointCost: Int, val batchCount: Int, val pointsDialogState: MutableState<Any?>, val bookId: String,
    val regeneratingState: MutableState<Any?>, val fillQuestionsState: MutableState<Any?>, val choiceQuestionsState: MutableState<Any?>,
    val resultState: MutableState<Any?>, val onFinish: Action?, val bookKey: String, val chapterKey: String, val answerResults: AnswerMap,
    val selectedOptions: AnswerMap, val filledAnswers: AnswerMap, val revealedAnswers: AnswerMap, val indexState: MutableState<Any?>,
    val setsState: MutableState<Any?>, val dispatcher: Function1<Any?, Any?>,
) : Action {
    override fun a(): Any? {
        val mode = ((activeModeState.value ?: modeState.value) as SelectedItem?) ?: SelectedItem.CHOICE
        startGeneration(
            mode == SelectedItem.FILL, knowledgePoints, bookName, scopeLabel, chapterSummary, chapterDetail, keywords, pointCost,
            pointsDialogState, regeneratingState, null, onFinish, dispatcher, bookKey, chapterKey, resultState, choiceQuestionsState,
            fillQuestionsState, setsState, answerResults, selectedOptions, filledAnswers, revealedAnswers, indexState,
        ) { activeModeState.value = mode }
        return Unit
    }
}

/** A check's message: into errorState when the action has one, else a toast. */
private fun reportError(errorState: MutableState<Any?>?, message: String) {
    if (errorState != null) errorState.value = message else Toaster2.show(message)
}

/**
 * One generation round for QuizSheet (see BuildQuestionLambda). The request is
 * PracticeRequest(bookName, scopeLabel, subject = chapterSummary (blank: bookName), goal =
 * chapterDetail, the first 20 knowledge points, keywords, their count, no avoided questions, fill,
 * a new request id, start 1, 0 generated, numbers 1..n, no case questions); the request id is
 * tagged "练习题目生成" for the points details, as QuestionGenerator does.
 */
private fun startGeneration(
    fill: Boolean, knowledgePoints: List<*>, bookName: String, scopeLabel: String, chapterSummary: String?, chapterDetail: String?,
    keywords: List<*>, pointCost: Int, pointsDialogState: MutableState<Any?>, loadingState: MutableState<Any?>,
    errorState: MutableState<Any?>?, onFinish: Action?, dispatcher: Function1<Any?, Any?>, bookKey: String, chapterKey: String,
    resultState: MutableState<Any?>, choiceQuestionsState: MutableState<Any?>, fillQuestionsState: MutableState<Any?>,
    setsState: MutableState<Any?>, answerResults: AnswerMap, selectedOptions: AnswerMap, filledAnswers: AnswerMap,
    revealedAnswers: AnswerMap, indexState: MutableState<Any?>, onStart: () -> Unit,
) {
    val context = AppContext
    if (loadingState.value == true) return
    if (!LoginState.isLoggedIn(context)) {
        reportError(errorState, "出题需要登录：请先在「我的」页面登录账号")
        return
    }
    val points = knowledgePoints.take(20).map { it.toString() }
    if (points.isEmpty()) {
        reportError(errorState, "请先整理本章知识点，再生成题目")
        return
    }
    if (PointsStore.balance(context) < pointCost) {
        pointsDialogState.value = true
        return
    }
    if (!GenerationLock.INSTANCE.state.compareAndSet(0, 1)) {
        reportError(errorState, "上一轮出题仍在进行中，请稍候")
        return
    }
    errorState?.value = ""
    loadingState.value = true
    onStart()
    val requestId = IdGenerator.newId()
    PointsStore.putPointsCategory(context, requestId, "练习题目生成", null)
    val subject = if (chapterSummary.isNullOrBlank()) bookName else chapterSummary
    val request = PracticeRequest(
        bookName, scopeLabel, subject, chapterDetail ?: "", points, keywords.map { it.toString() }, points.size, emptyList<Any?>(),
        fill, requestId, 1, 0, points.indices.map { it + 1 }, false,
    )
    val handler = Action { onFinish?.invoke(); Unit }
    GenerationScope.launch {
        val result = withContext(Dispatchers.IO) { QuizGeneration.generate(fill, context, request) }
        val raw: Any? = result.fold({ it ?: emptyList<Any?>() }, { Results.createFailure(it) })
        if (fill) {
            val error = androidx.compose.runtime.mutableStateOf<Any?>(null)
            QuizGenerator2(
                handler, raw, loadingState, bookKey, chapterKey, resultState, fillQuestionsState, answerResults, selectedOptions,
                filledAnswers, revealedAnswers, indexState, setsState, errorState ?: error, null,
            ).invokeSuspend(Unit)
            (error.value as String?)?.let { Toaster2.show(it) }
        } else {
            QuizGenerator2(
                handler, raw, loadingState, dispatcher, bookKey, chapterKey, resultState, choiceQuestionsState, setsState,
                answerResults, selectedOptions, filledAnswers, revealedAnswers, indexState, null,
            ).invokeSuspend(Unit)
        }
    }
}

// ---- draw blocks ----

/** An option card's fill: green when answered and correct, red when answered and picked, the highlight tint when picked. GUESS: alphas. */
class ContainerModifierLambda(
    private val answered: Boolean, private val correct: Boolean, private val selected: Boolean, private val highlight: Long,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val fill = when {
            answered && correct -> color(ColorTokens.correctBackground)
            answered && selected -> color(ColorTokens.wrongBackground)
            selected -> color(highlight).copy(alpha = 0.12f)
            else -> Color.White.copy(alpha = 0.6f)
        }
        scope.drawRect(fill)
    }
}

/** A selector cell's fill: the accent tint when selected, else a white wash. GUESS: alphas. */
class ClickHighlight(private val kind: Int, private val selected: Boolean) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(if (selected) color(BaseColors.secondary).copy(alpha = 0.12f) else Color.White.copy(alpha = 0.6f))
    }
}

// ---- pointer handlers ----

/** Pointer handlers named by QuizSheet. */
object PointerHandlers {
    /** Swallows taps on the sheet background so they don't reach what lies under it. */
    @JvmField val tapHandler = PointerInputEventHandler { detectTapGestures { } }
}

/** SliderBar's drag handling: horizontal drags report their delta to onDrag, the drag's end runs onDragEnd. */
class PointerLambda(private val onDragEnd: Action?, private val kind: Int, private val onDrag: Function1<Any?, Any?>) : PointerInputEventHandler {
    override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {
        detectHorizontalDragGestures(onDragEnd = { onDragEnd?.invoke() }) { _, dragAmount -> onDrag.invoke(dragAmount) }
    }
}

/** Modifier.pointerInput(key, handler) for Java. */
object PointerInputKt {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}

// ---- contents ----

/** SliderBar's track content: the filled part, value wide, in the accent colour. GUESS. */
class SliderContent(private val value: Float, private val shape: Shape, private val onSelect: Function1<*, *>) : Function3<BoxScope, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Box(Modifier.fillMaxWidth(value).fillMaxHeight().clip(shape).background(color(BaseColors.secondary)))
    }

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = runComposable(composer, content)
}

/** The practice-set dialog's dismiss button: TextButton(action) { "关闭" }. GUESS: label. */
class DismissButtonContent(private val kind: Int, private val action: Action) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { TextButton(onClick = { action.invoke() }) { Text("关闭") } }
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, content)
}

/** The points dialog's dismiss button: sets state to value. GUESS: label 取消. */
class PointsDialogDismiss(private val kind: Int, private val state: MutableState<Any?>, private val value: Boolean) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { TextButton(onClick = { state.value = value }) { Text("取消") } }
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, content)
}

/** The points dialog's text. GUESS: wording. */
class ProgressLambda(private val questionCount: Int, private val batchCount: Int, private val pointCost: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Text("本次将生成 $questionCount 道题（分 $batchCount 批），需消耗 $pointCost 积分。积分不足时请先充值。")
    }
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, content)
}

/** Iterates a list (SelectedItem.entries in DifficultySelector). */
class EntriesIterator(list: List<*>) : Iterator<Any?> by list.iterator()

// ---- Compose bridges under the app names ----

/** A Box's measure policy under the type name the lowered Java declares (wraps the real one). */
class BoxMeasurePolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is BoxMeasurePolicy && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}

/** BoxKt.maybeCachedBoxMeasurePolicy for the lowered Java. */
object BoxKt {
    @JvmStatic
    fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): BoxMeasurePolicy =
        BoxMeasurePolicy(androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))
}

/** material3 CircularProgressIndicator for Java (colour packed, stroke width in dp, cap as StrokeCap's Int). */
object ProgressIndicatorKt {
    @JvmStatic
    @Composable
    fun CircularProgressIndicator(
        modifier: Modifier? = null,
        color: Long = 0L,
        strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
        trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
        strokeCap: Int = 2,
    ) {
        androidx.compose.material3.CircularProgressIndicator(
            modifier ?: Modifier, color(color), strokeWidth.dp, color(trackColor),
            when (strokeCap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; else -> StrokeCap.Square }
        )
    }
}

/** KeyboardOptions(imeAction) as QuizComposables builds it: (unused, imeAction value, defaults mask). */
open class KeyboardOptionsHolder(private val first: Int, imeAction: Int, private val mask: Int) {
    @JvmField val options: KeyboardOptions =
        KeyboardOptions(imeAction = if (imeAction == 7) ImeAction.Done else ImeAction.Default)
}

/** OutlinedTextFieldDefaults under the name QuizComposables reads. */
object TextFieldDefaults {
    @JvmField val Default: TextFieldDefaults = this

    /** OutlinedTextFieldDefaults.colors: text colours (0 = default), cursor, focused/unfocused border, focused label. GUESS: slot order. */
    @JvmStatic
    @Composable
    fun textColors(focusedText: Long, unfocusedText: Long, cursor: Long, focusedBorder: Long, unfocusedBorder: Long, focusedLabel: Long): TextFieldColors =
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = if (focusedText == 0L) Color.Unspecified else color(focusedText),
            unfocusedTextColor = if (unfocusedText == 0L) Color.Unspecified else color(unfocusedText),
            cursorColor = color(cursor), focusedBorderColor = color(focusedBorder), unfocusedBorderColor = color(unfocusedBorder),
            focusedLabelColor = color(focusedLabel)
        )
}

/**
 * The answer field (material3 OutlinedTextField) for Java; the trailing ints are R8's flag words, recomputed here.
 * Null keyboard options or actions (the big-question answer editor passes none) take their defaults.
 */
object BasicTextFieldKt {
    @JvmStatic
    fun BasicTextField(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier, enabled: Boolean, textStyle: TextStyle?,
        label: Function2<Composer, Int, Unit>?, placeholder: Function2<Composer, Int, Unit>?, leadingIcon: Function2<Composer, Int, Unit>?,
        trailingIcon: Function2<Composer, Int, Unit>?, keyboardOptions: KeyboardOptionsHolder?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape, colors: TextFieldColors, composer: Composer,
        changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = runComposable(composer) {
        OutlinedTextField(
            value, onValueChange, modifier, enabled,
            textStyle = textStyle ?: androidx.compose.material3.LocalTextStyle.current,
            label = label?.let { l -> @Composable { ComposableCall(l) } },
            placeholder = placeholder?.let { p -> @Composable { ComposableCall(p) } },
            keyboardOptions = keyboardOptions?.options ?: KeyboardOptions.Default, keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE, minLines = if (minLines > 0) minLines else 1,
            shape = shape, colors = colors
        )
    }
}

/** Runs a Java-made composable block (a Function2 of composer and flags) inside composition. */
@Composable
private fun ComposableCall(block: Function2<Composer, Int, Unit>) {
    block.invoke(androidx.compose.runtime.currentComposer, 0)
}

/** rememberCoroutineScope for the lowered Java (NoteUtils.createDisplayHandle). */
object MiscUtils2 {
    @JvmStatic
    fun createDisplayHandle(composer: Composer): CoroutineScope = NoteUtils.createDisplayHandle(composer)
}

/** QuizSheet's backdrop: a soft radial glow of glowColor over the colours' vertical gradient. GUESS: sizes. */
object Backgrounds {
    @JvmStatic
    @Composable
    fun GlowBackground(glowColor: Long, colors: List<*> = emptyList<Any>()) {
        // The colours come boxed as the app's Color (a ColorValue) or as Compose's.
        val list = colors.map { it as? Color ?: color((it as ColorValue).value) }
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(list))) {
            Box(
                Modifier.fillMaxSize().background(
                    Brush.radialGradient(listOf(color(glowColor).copy(alpha = 0.18f), Color.Transparent), Offset(0f, 0f), 900f)
                )
            )
        }
    }
}

/** WindowInsetsHolder's view map (read, not used, by QuizSheet). */
object InsetsRegistry {
    @JvmField val views: WeakHashMap<*, *> = WeakHashMap<Any, Any>()
}

/**
 * R8's merged companion/key object (kind tells which: 9 = ScrollableContainerNode's traverse key) and
 * WindowInsetsHolder.current(composer) under the name QuizSheet reads.
 */
open class EnumCompanion(@JvmField val kind: Int) {
    companion object {
        @JvmStatic
        fun current(composer: Composer): InsetsHolder {
            var insets: WindowInsets? = null
            runComposable(composer) { insets = WindowInsets.systemBars }
            return InsetsHolder(insets!!)
        }
    }
}

/** The insets QuizSheet pads its content by (the system bars). GUESS: systemBars. */
class InsetsHolder(@JvmField val insets: WindowInsets)

/** Modifier.windowInsetsPadding(insets) under the name QuizSheet calls. */
object ModifierHelper {
    @JvmStatic
    fun withTheme(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}

/** The quiz's fixed labels as composable blocks (answer field, submit button, dialog titles). GUESS: every wording. */
object QuizLabels {
    @JvmField val answerFieldLabel: Function2<Composer, Int, Unit> = quizLabel("你的答案")
    @JvmField val submitLabel: Function3<Any?, Composer, Int, Unit> = quizButtonLabel("提交")
    @JvmField val optionsTitle: Function2<Composer, Int, Unit> = quizLabel("选择练习")
    @JvmField val infoTitle: Function2<Composer, Int, Unit> = quizLabel("积分不足")
}

/** A composable block showing text (QuizLabels). */
fun quizLabel(text: String): Function2<Composer, Int, Unit> {
    val block: @Composable () -> Unit = { Text(text) }
    return block as Function2<Composer, Int, Unit>
}

/** A button content block (receiver, composer, flags) showing text. */
fun quizButtonLabel(text: String): Function3<Any?, Composer, Int, Unit> = object : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer) { Text(text) }
}

/**
 * material3 TextButton(onClick, modifier ?: Modifier, enabled, shape) { content } for CommonComposables.textButton.
 * QuizCardContent passes enabled = false with its default bit set, so that button is enabled.
 */
fun quizTextButton(onClick: Action, modifier: Modifier?, enabled: Boolean, shape: Shape?, content: Function3<Any?, Composer, Int, Unit>, composer: Composer) =
    runComposable(composer) {
        TextButton(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier, enabled = enabled, shape = shape ?: androidx.compose.material3.ButtonDefaults.textShape) {
            content.invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
