/*
 * Loads quiz data with a cooldown and a cache, and pushes current course, chapter, progress and
 * question data into Compose states before redrawing every quiz home-screen widget. It also holds
 * a small dialog composable, a task-log formatter, a layout-node emitter, an array allocator and
 * several constant tables. The quiz functions share ExpiringCache and ChapterStore with whatever
 * else reads those objects. updateQuizWidgets must write chapterState before it derives progress
 * and questions, because those steps read that state back. The JvmName and JvmMultifileClass
 * annotations put these top-level declarations into the JVM facade class StudyScreenKt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.ui.materialize
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import cn.juhua.android.widget.QuizWidgetReceiver
import java.lang.reflect.Method
import java.util.Arrays
import androidx.compose.runtime.MutableState as a72
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import app.core.i60
import androidx.compose.ui.Modifier as l42
import androidx.compose.runtime.Composer as p70
import kotlinx.coroutines.Dispatchers
import okhttp3.internal.concurrent.Task as WorkItem
import okhttp3.internal.concurrent.TaskQueue as WorkQueue
import okhttp3.internal.concurrent.TaskRunner as WorkRunner
import androidx.compose.ui.graphics.colorspace.WhitePoint as IdleStateType
import app.core.DialogActionHandler as ActionHandler

/**
 * These process-wide mutable values start as null, 0 or false and keep whatever any caller last
 * assigned.
 */
var sharedState: SharedState? = null
var lastTimestamp: Long = 0L
var cachedMethod: Method? = null
var publicKey: String = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"
var initialized: Boolean = false

/**
 * The array order fixes each attribute's index if the array is passed to obtainStyledAttributes or
 * obtainAttributes, so reordering entries shifts every lookup by position.
 */
val vectorDrawableAttrs = intArrayOf(
    android.R.attr.name, android.R.attr.tint, android.R.attr.height,
    android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
    android.R.attr.viewportWidth, android.R.attr.viewportHeight
)
val vectorGroupAttrs = intArrayOf(
    android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
    android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
    android.R.attr.translateY
)
val vectorPathAttrs = intArrayOf(
    android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
    android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
    android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
    android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
    android.R.attr.fillAlpha, android.R.attr.fillType
)
val clipPathAttrs = intArrayOf(android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType)
val animatedVectorAttrs = intArrayOf(android.R.attr.drawable)
val animatedTargetAttrs = intArrayOf(android.R.attr.name, android.R.attr.animation)

/**
 * Each of these values is built once, when the facade class initializes, from an integer key and a
 * numbered ButtonContent or PromptDialogs instance.
 */
val SectionContentLambda = i60(-1225192370, ButtonContent(18), false)
val DefaultContentLambda = i60(367001843, ButtonContent(19), false)
val defaultIconTint = i60(-1590810482, ButtonContent(20), false)
val loadingLambda = i60(494820466, ButtonContent(21), false)
val PrimaryContentLambda = i60(561699755, ButtonContent(22), false)
val CardContentLambda = i60(803318982, PromptDialogs(2), false)
val FooterContent = i60(-512367233, PromptDialogs(3), false)
val BannerContentLambda = i60(106888065, ButtonContent(23), false)
val defaultBackground = i60(1661021210, ButtonContent(24), false)
val decelerateSpec = i60(219862369, PromptDialogs(4), false)

/**
 * Each of these is a WhitePoint built from an x,y chromaticity pair.
 */
val LabelStyle = IdleStateType(0.31006f, 0.31616f)
val TitleStyle = IdleStateType(0.34567f, 0.35850f)
val AcesWhitePoint = IdleStateType(0.32168f, 0.33767f)
val CaptionStyle = IdleStateType(0.31271f, 0.32902f)
val GradientStops = floatArrayOf(0.964212f, 1.0f, 0.8251880f)
/**
 * This rectangle spans 0 to 10 on both axes.
 */
val UnitSquare = Rect2(0.0f, 0.0f, 10.0f, 10.0f)

// 测验数据加载。冷却时间未结束时直接返回；非强制刷新且已有缓存时，直接把缓存填进 state 并结束加载；
// 否则置 loading=true、清空文本，并启动协程加载。
fun loadQuizData(scope: CoroutineScope2, quizState: a72<Any?>, loadingState: a72<Any?>, messageState: a72<Any?>, resultState: a72<Any?>, force: Boolean) {
    val context = AppContext
    val obj = ExpiringCache.cachedValue
    // While the cooldown runs, the call returns without touching any state, so the loading flag
    // stays as it was.
    if (ExpiringCache.remainingSeconds(System.currentTimeMillis()) > 0) return
    val cached = ExpiringCache.getCached()
    // A cached result satisfies a normal refresh and also clears the loading flag. With
    // force=true, the code falls through and reloads.
    if (!force && cached != null) {
        quizState.value = cached
        loadingState.value = false
        return
    }
    // The quiz state is cleared only when there is no cache, so a forced reload keeps showing the
    // old quiz while it loads.
    if (cached == null) quizState.value = null
    loadingState.value = true
    messageState.value = ""
    // The shared ExpiringCache.textState is also emptied, not only the caller's message state.
    ExpiringCache.textState.value = ""
    // The loader coroutine runs on Dispatchers.IO inside the caller's scope. It receives the
    // loading, quiz and result states but not messageState.
    Toaster2.launch(scope, Dispatchers.IO, LoadQuizBlock(scope, loadingState, quizState, resultState, null, 2), 2)
}

fun setIntState(state: a72<Any?>, value: Int) {
    state.value = value
}

// 以非强制刷新的方式调用 loadQuizData。
fun refreshQuizData(scope: CoroutineScope2, quizState: a72<Any?>, loadingState: a72<Any?>, messageState: a72<Any?>, resultState: a72<Any?>) {
    val context = AppContext
    loadQuizData(scope, quizState, loadingState, messageState, resultState, false)
}

// 重新读取当前课程、章节、进度和题目列表并写入各 state，重置选择相关的 state，
// 然后刷新所有测验桌面小组件。
fun updateQuizWidgets(
    context: AppContext,
    courseState: a72<Any?>, chaptersState: a72<Any?>, chapterState: a72<Any?>, progressState: a72<Any?>, questionsState: a72<Any?>, reviewState: a72<Any?>, selectionState: a72<Any?>, answerState: a72<Any?>, answersState: a72<Any?>, quizState: a72<Any?>, loadingState: a72<Any?>, versionState: a72<Any?>
) {
    val courses = ChapterStore.courseList
    val course = ChapterStore.currentCourse(context)
    courseState.value = course
    val list2 = emptyList<Any?>()
    val chs = if (course != null) ChapterStore.chapters(context, course.id) else null
    // With no current course, or when chapters returns null, the UI gets an empty list instead of
    // null.
    chaptersState.value = chs ?: list2
    val chapter = if (course != null) ChapterStore.currentChapter(context, course.id) else null
    chapterState.value = chapter
    val progress = if (course != null) {
        val courseId = course.id
        // This reads the chapter just stored above, and uses an empty id when the course has no
        // current chapter.
        val chapterId = (chapterState.value as Chapter?)?.id ?: ""
        ChapterStore.progress(courseId, chapterId, context)
    } else 0
    progressState.value = progress

    val questions = if (course != null) {
        val courseId = course.id
        val chapterId = (chapterState.value as Chapter?)?.id ?: ""
        val allQuestions = ChapterStore.questions(courseId, chapterId, context)
        // Progress is fetched again here and used as the count argument to sublistOf over the full
        // question list.
        val count = ChapterStore.progress(courseId, chapterId, context)
        CollectionUtils.sublistOf(allQuestions, count)
    } else list2
    questionsState.value = questions

    val reviewItems = if (course != null) {
        val courseId = course.id
        val chapterId = (chapterState.value as Chapter?)?.id ?: ""
        // A null result from reviewItems becomes an empty list.
        ChapterStore.reviewItems(courseId, chapterId, context) ?: list2
    } else list2
    reviewState.value = reviewItems

    // The selection, answer and answers states are reset on every reload, so any answer in
    // progress is lost.
    selectionState.value = null
    answerState.value = null
    answersState.value = list2

    quizState.value = loadQuizState(context)
    setLoadingFlag(loadingState, false)
    // The version counter goes up by one on every call (for example 4 becomes 5), so observers see
    // a change even when the data is equal.
    versionState.value = unboxInt(versionState) + 1

    // Widget refresh
    val app = AppHolder.get()
    val appWidgetManager = AppWidgetManager.getInstance(app)
    val widgetCode = QuizWidgetReceiver.widgetCode
    // If no widget of this receiver is placed, the array is empty and the loop does nothing.
    val widgetIds = appWidgetManager.getAppWidgetIds(ComponentName(app, QuizWidgetReceiver::class.java))
    for (id in widgetIds) {
        // Each widget id gets its own freshly built RemoteViews.
        val views = ErrorPanel.createRemoteViews(app, id)
        appWidgetManager.updateAppWidget(id, views)
    }
    ChapterPanel.notifyChanged(AppHolder.get())
}

fun DismissibleDialog(action: Action, composer: p70, changed: Int) {
    composer.X(835589651)
    // The first argument is the lowest bit of changed. The second is false only when the low two
    // bits equal 2 (changed=2 gives false, changed=3 gives true). When O returns false, R runs and
    // nothing is drawn.
    if (composer.O(changed and 1, (changed and 3) != 2)) {
        val context = AppContext
        DrawSurface(action, UiKit.dialogButton, null, ComposeSupport.rememberLambda(498504713, ActionHandler(18, action), composer), UiKit.dialogIcon, UiKit.dialogTitle, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16276)
    } else {
        composer.R()
    }
    val endRestartGroup = composer.t()
    // A non-null result from t() gets an ActionHandler holding changed and action in its d field.
    if (endRestartGroup != null) {
        endRestartGroup.d = ActionHandler(changed, 19, action)
    }
}

// 以 "<队列名> <左对齐 22 位的消息>: <任务名>" 的格式输出 fine 级日志。
fun logFormatted(task: WorkItem, queue: WorkQueue, message: String) {
    val logger = WorkRunner.logger
    val sb = StringBuilder()
    sb.append(queue.name)
    sb.append(" ")
    // The message is padded with spaces to at least 22 characters and never truncated. "scheduled"
    // (9 characters) gets 13 trailing spaces, which keeps the task names in a column.
    sb.append(String.format("%-22s", *Arrays.copyOf(arrayOf<Any?>(message), 1)))
    sb.append(": ")
    val payload = sb.toString() + task.name
    logger.fine(payload)
}

// 创建（或复用）布局节点，并依次写入布局策略、局部值和修饰符。
fun ContentContainer(composer: p70, modifier: l42) {
    val policy = NodePolicy.instance
    val keyHash = composer.P
    // Composed modifiers are resolved against this composer before the node is updated.
    val materialized = composer.materialize(modifier)
    val description = composer.m()
    val factory = NodeSetters.factory
    val applier = composer.a
    composer.Z()
    // The branch on composer.O chooses between calling l with the node factory and calling j0.
    if (composer.O) {
        composer.l(factory)
    } else {
        composer.j0()
    }
    // Policy, locals and modifier are written in this order onto the same node.
    NodeUpdater.set(policy, composer, NodeSetters.setPolicy)
    NodeUpdater.set(description, composer, NodeSetters.setLocals)
    NodeUpdater.set(materialized, composer, NodeSetters.setModifier)
    val setKeyHash = NodeSetters.setKeyHash
    // The key hash is written only when composer.O is true or the value differs from what L()
    // returns.
    if (composer.O || keyHash != composer.L()) {
        NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
    }
    composer.p(true)
}

fun allocateBuffers(map: IntArrayMap, capacity: Int) {
    // Both arrays are replaced, so earlier entries are dropped. Keys start at 0 and values at
    // null, and a negative capacity throws NegativeArraySizeException.
    map.keys = IntArray(capacity)
    map.values = arrayOfNulls<Any?>(capacity)
}
