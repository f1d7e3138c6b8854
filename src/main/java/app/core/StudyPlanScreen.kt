@file:JvmName("StudyPlanScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

// The study plan page. GUESS: the first commit has the plan's pieces (the wizard button's label
// NextButtonContent, the slot chip action ConditionalAction2, StudyPlanSummaryBuilder →
// SaveSummaryJob → StudyPlanSaver, StateTask kind 6, PagePlanner, StudyApi's today task and chapter
// progress) but not the page that lays them out; this one is written from those pieces. Steps
// 0 (the book, deadline, time slots and passes) and 6 (the Pro choice and the generate button)
// make a plan; StudyPlanSaver's step 7 shows it.

private const val DAY_MS = 24L * 60 * 60 * 1000

/** The book's stored plan (PlanSelector kind 6 on study_plan "plan_<bookId>"), or null. */
fun loadPlan(bookId: String): StudyPlan? =
    StudyPlanHolder.load("study_plan", "plan_$bookId", ko(bookId, 6)) as StudyPlan?

/**
 * The plan page of [book]: its plan (summary, today's task, chapter done), or the wizard when it
 * has none or the user makes a new one. [onClose] leaves it.
 */
@Composable
fun StudyPlanPanel(book: Book, pointsState: MutableState<Int>, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val planState = remember { mutableStateOf<Any?>(loadPlan(book.id)) }
    val plan = planState.value as StudyPlan?
    val stepState = remember { mutableStateOf<Any?>(if (plan == null) 0 else 7) }
    val nameState = remember { mutableStateOf<Any?>(book.name) }
    val subjectState = remember { mutableStateOf<Any?>(plan?.subject ?: "") }
    val typeState = remember { mutableStateOf<Any?>(book.type) }
    val deadlineState = remember { mutableStateOf<Any?>(plan?.deadline ?: (System.currentTimeMillis() + 30 * DAY_MS)) }
    val slots = remember { mutableStateOf(plan?.slots?.map { it as TimeSlot } ?: emptyList()) }
    val roundsState = remember { mutableStateOf(plan?.rounds ?: 2) }
    val currentBook = remember { mutableStateOf<Any?>(book) }
    val proState = remember { mutableStateOf<Any?>(StudyApi.isStudyPlanComplete(AppContext, book.id)) }
    val loadingState = remember { mutableStateOf<Any?>(false) }
    val errorState = remember { mutableStateOf<Any?>(false) }
    val messageState = remember { mutableStateOf("") }
    val estimateState = remember { mutableStateOf<Any?>(null) }
    val versionState = remember { mutableStateOf(0) }

    Column(Modifier.overHome().padding(16.dp).verticalScroll(rememberScrollState())) {
        TextButton(onClick = onClose) { Text("返回") }
        Text("学习计划 · 《${book.name}》")
        if (messageState.value.isNotEmpty()) Text(messageState.value)
        when (stepState.value) {
            7 -> PlanView(book, plan!!, slots.value, versionState) { stepState.value = 0 }
            3 -> {
                // The passes the estimate allows: DispatchAction kind 14 hands a level's number on.
                val estimate = estimateState.value as PlanEstimate
                Text((if (estimate.byAi) "AI 评估" else "本机估算") + "：建议学 ${estimate.recommendedPasses} 遍，最多 ${estimate.maxPasses} 遍")
                FlowRow {
                    for (item in estimate.rounds.map { it as PlanItem }) {
                        FilterChip(
                            selected = roundsState.value == item.index,
                            onClick = { DispatchAction({ id: Any? -> roundsState.value = (id as String).toInt() }, 14, item).invoke() },
                            label = { Text("学 ${item.index} 遍 · 每天约 ${item.studyDays} 分钟" + if (item.fits) "" else "（时间不够）") },
                        )
                    }
                }
                Button(onClick = { stepState.value = 6 }, content = stepLabel(3))
                TextButton(onClick = { stepState.value = 0 }) { Text("上一步") }
            }
            6 -> {
                Text("截止：${Misc.formatDate(deadlineState.value as Long)}（还有 ${daysLeft(deadlineState.value as Long)} 天）")
                Text("时段：" + slots.value.joinToString("、") { "${it.title} ${it.range}" })
                Text("学 ${roundsState.value} 遍")
                // StateTask kind 6 flips the book's declared-complete flag (the Pro plan).
                Row(Modifier.toggleable(proState.value == true) { StateTask(currentBook, proState, 6).a() }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = proState.value == true, onCheckedChange = null)
                    Text("已上传整本书（Pro 版）")
                }
                Text(if (proState.value == true) "学习计划按 Pro 版（整本书）生成" else "不勾选时先给 Lite 版计划")
                if (loadingState.value == true) Text("正在生成计划…")
                Button(
                    onClick = {
                        generatePlan(book, planState, nameState, subjectState, typeState, deadlineState, slots.value,
                            roundsState.value, scope, loadingState, errorState, stepState, messageState, pointsState)
                    },
                    enabled = loadingState.value != true,
                    content = stepLabel(6),
                )
                TextButton(onClick = { stepState.value = 3 }) { Text("上一步") }
            }
            else -> {
                OutlinedTextField(value = nameState.value as String, onValueChange = { nameState.value = it }, label = { Text("书名") })
                OutlinedTextField(value = subjectState.value as String, onValueChange = { subjectState.value = it }, label = { Text("学科") })
                FlowRow {
                    for (type in BookType.entries) {
                        FilterChip(selected = typeState.value == type, onClick = { DispatchAction({ value: Any? -> typeState.value = value }, 13, type).invoke() }, label = { Text(type.label) })
                    }
                }
                Text("截止日期：${Misc.formatDate(deadlineState.value as Long)}（还有 ${daysLeft(deadlineState.value as Long)} 天）")
                FlowRow {
                    for (days in listOf(7, 14, 30, 60)) {
                        TextButton(onClick = { deadlineState.value = System.currentTimeMillis() + days * DAY_MS }) { Text("$days 天后") }
                    }
                }
                Text("每天可用的学习时段")
                SlotChips(slots.value, false) { slot -> slots.value = if (slot in slots.value) slots.value - slot else slots.value + slot }
                if (loadingState.value == true) Text("正在评估…")
                Button(
                    onClick = { estimatePasses(book, nameState, subjectState, deadlineState, slots.value, scope, loadingState, estimateState, roundsState, stepState, messageState, pointsState) },
                    enabled = loadingState.value != true,
                    content = stepLabel(0, ESTIMATE_COST),
                )
            }
        }
    }
}

/** Calendar days from today to [deadline], at least 1 (as the plan counts them). */
private fun daysLeft(deadline: Long): Int = maxOf(1, SharedHelpers.daysBetween(System.currentTimeMillis(), deadline))

/** The wizard button's label for [step] (NextButtonContent's plan kind), with the estimate's [cost] if any. */
@Suppress("UNCHECKED_CAST")
private fun stepLabel(step: Int, cost: Int? = null): @Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
    ButtonScope.content(NextButtonContent(step, 1, cost)) as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit

/** What the server charges for a passes estimate (see stubs' Chat). GUESS: the first commit does not say. */
private const val ESTIMATE_COST = 1

/**
 * 下一步 · 评估: the passes each fit in the time to the deadline, asked of the model
 * (AiClient.estimateStudyRounds); when that fails (signed out, no points...) its message shows and
 * the local estimate (AiClient.planSelection) stands in. Either way the recommended passes are
 * chosen and the wizard moves to the passes (step 3).
 */
private fun estimatePasses(
    book: Book, nameState: MutableState<Any?>, subjectState: MutableState<Any?>, deadlineState: MutableState<Any?>,
    slots: List<TimeSlot>, scope: kotlinx.coroutines.CoroutineScope, loadingState: MutableState<Any?>,
    estimateState: MutableState<Any?>, roundsState: MutableState<Int>, stepState: MutableState<Any?>,
    messageState: MutableState<String>, pointsState: MutableState<Int>,
) {
    val deadline = deadlineState.value as Long
    messageState.value = ""
    loadingState.value = true
    scope.launch {
        val estimate = withContext(Dispatchers.IO) {
            val points = CoroutineSupport.loadEntries(AppContext, book.id).map { (it as TextEntry).text }
            val request = RoundsAdviceRequest(
                nameState.value as String, subjectState.value as String, Misc.formatDate(deadline), daysLeft(deadline),
                Math.round(slots.sumOf { it.hours.toDouble() } * 60).toInt(), slots.joinToString("") { "  · ${it.title} ${it.range}\n" },
                2, ArrayList(points), ArrayList(points.map { it.length }),
            )
            try {
                AiClient.estimateStudyRounds(request, UUID.randomUUID().toString())
            } catch (e: Exception) {
                messageState.value = e.message ?: e.toString()
                AiClient.planSelection(request)
            }.also { Points.fetch(AppContext) }
        }
        pointsState.value = Points.balance(AppContext)
        estimateState.value = estimate
        roundsState.value = estimate.recommendedPasses
        loadingState.value = false
        stepState.value = 3
    }
}

/** The time-slot chips: a tap is ConditionalAction2 (a [locked] plan only says it is made). */
@Composable
private fun SlotChips(selected: List<TimeSlot>, locked: Boolean, onToggle: (TimeSlot) -> Unit) {
    FlowRow {
        for (slot in TimeSlot.entries) {
            FilterChip(
                selected = slot in selected,
                onClick = { ConditionalAction2(locked, { value: Any? -> onToggle(value as TimeSlot) }, slot).invoke() },
                label = { Text("${slot.title} ${slot.range}") },
            )
        }
    }
}

/** A made plan: its summary (PagePlanner.computePlan), today's task (StudyApi.todayTask), and the current chapter's done mark. */
@Composable
private fun PlanView(book: Book, plan: StudyPlan, slots: List<TimeSlot>, versionState: MutableState<Int>, onRemake: () -> Unit) {
    val version = versionState.value
    val now = System.currentTimeMillis()
    val summary = remember(plan, version) { PagePlanner.computePlan(plan, StudyApi.getStats(AppContext, plan).progress, now) }
    val today = remember(plan, version) { StudyApi.todayTask(AppContext, plan, now) }
    val chapter = remember(version) { ChapterStore.getCurrentChapter(AppContext, book.id) }
    Card(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text("计划中 · 剩余 ${summary.remainingDays} 天（共 ${summary.totalDays} 天）")
            Text("已完成 ${summary.completedPages}/${summary.totalPages} 页")
            Text("每天新学 ${summary.newPagesPerDay} 页、复习 ${summary.reviewPagesPerDay} 页，约 ${summary.totalMinutes} 分钟（每天可用 ${summary.dailyMinutes} 分钟）")
            if (summary.reviewIntervals.isNotEmpty()) Text("复习间隔：第 " + summary.reviewIntervals.joinToString("、") + " 天")
            Text("学 ${plan.rounds} 遍 · " + if (plan.fullPlan) "Pro 版" else "Lite 版")
        }
    }
    Card(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text("今日任务")
            if (today == null) ComposeCardLambda(2, IntRange.EMPTY, true).invoke(this, currentComposer, 0)
            else Text("${today.chapterName} 第 ${today.fromPage}-${today.toPage} 页")
        }
    }
    if (chapter != null) {
        val done = StudyApi.isChapterDone(AppContext, chapter.id)
        Text("当前章节：${chapter.name}" + if (done) "（已学完）" else "")
        if (!done) {
            Button(onClick = { StudyApi.markChapterDone(AppContext, chapter.id); versionState.value++ }) { Text("本章已学完") }
        }
    }
    Text("时段")
    SlotChips(slots, true) {}
    TextButton(onClick = onRemake) { Text("重新制定计划") }
}

/**
 * 生成计划: StudyPlanSummaryBuilder with the wizard's values (it launches SaveSummaryJob, whose
 * StudyPlanSaver stores the plan into [planState] and moves [stepState] to 7); a failure's message
 * shows in [messageState]. The 1 point the server charges shows on the balance once the plan is made.
 * GUESS: the wizard asks no page size or reading speed; 500 characters a page and 2 minutes per 100
 * characters (PlanSelector's default) stand for them, and a book without pages counts its chapters
 * as one page each.
 */
private fun generatePlan(
    book: Book, planState: MutableState<Any?>, nameState: MutableState<Any?>, subjectState: MutableState<Any?>,
    typeState: MutableState<Any?>, deadlineState: MutableState<Any?>, slots: List<TimeSlot>, rounds: Int,
    scope: kotlinx.coroutines.CoroutineScope, loadingState: MutableState<Any?>, errorState: MutableState<Any?>,
    stepState: MutableState<Any?>, messageState: MutableState<String>, pointsState: MutableState<Int>,
) {
    messageState.value = ""
    val chapters = ChapterStore.getChapters(AppContext, book.id)
    val pages = chapters.sumOf { ChapterStore.getImages(book.id, it.id, AppContext).size }
    val onComplete = { message: Any? -> messageState.value = message.toString() }
    StudyPlanSummaryBuilder(
        book, rounds, maxOf(1, chapters.size), maxOf(1, pages / maxOf(1, chapters.size)), 500, 2, ArrayList(slots),
        planState.value as StudyPlan?, scope, nameState, subjectState, deadlineState, typeState, loadingState,
        mutableStateOf<Any?>(null), onComplete, planState, errorState, stepState,
    ).invoke()
    scope.launch {
        snapshotFlow { loadingState.value }.first { it == false }
        withContext(Dispatchers.IO) { Points.fetch(AppContext) }?.let { pointsState.value = it }
    }
}
