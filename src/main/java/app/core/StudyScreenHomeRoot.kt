/*
 * Top-level helpers for the study home screen: small getters and setters over Compose MutableState
 * holders, replay of vector path nodes onto an Android path, chapter persistence, quiz settings,
 * and the routine that prepares and launches a study content loader. The caller owns every state
 * holder and passes it in; functions here only read or write it, and the chapter functions also
 * persist through ChapterStore. prepareStudySession checks its inputs, derives planning hints and
 * an input fingerprint, resets the screen state, then passes it all to a coroutine.
 * TtsPlaybackEffect decides once whether playback should resume and records playback in the
 * tts_playback prefs on lifecycle events.
 */
@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.Modifier as ComposeModifier

import android.graphics.Path
import java.lang.reflect.Method
import java.util.ArrayList
import org.json.JSONObject
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import kotlin.Result.Failure as ResultFailure
import androidx.compose.ui.graphics.AndroidPath as NativePath
import androidx.compose.ui.graphics.vector.PathNode as PathCommand
import androidx.compose.ui.graphics.vector.PathNode.Close as CloseCommand
import androidx.compose.ui.graphics.vector.PathNode.MoveTo as MoveToCommand
import androidx.compose.ui.graphics.vector.PathNode.LineTo as LineToCommand
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo as VerticalToCommand
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo as RelativeLineToCommand
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo as RelativeHorizontalToCommand
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo as RelativeVerticalToCommand
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo as RelativeCurveToCommand
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo as RelativeReflectiveCurveToCommand
import androidx.compose.ui.graphics.Shape as Listener3
import androidx.compose.material3.ButtonColors as PanelColors
import androidx.compose.foundation.layout.PaddingValues as EdgeColors
import androidx.compose.material3.LocalColorScheme as LocalFontSettings
import app.core.Action as ActionHandler
import app.core.SessionManager as TtsController

var cachedLong: Long = 0L


var cachedFlag: Boolean = false

val DRAWABLE_ATTRS = intArrayOf(android.R.attr.drawable)

/**
 * Like the three properties that follow, this can be assigned only inside this file, and reading
 * it before assignment throws UninitializedPropertyAccessException.
 */
lateinit var firstRect: Rect2
    private set

lateinit var secondRect: Rect2
    private set

lateinit var thirdRect: Rect2
    private set

lateinit var fourthRect: Rect2
    private set

fun setLoginRequired(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Stores two object arguments relative to the arguments of the last pushed operation. */
fun setObjectArgs(stack: OperationStack, firstOffset: Int, first: Any?, secondOffset: Int, second: Any?) {
    // The last pushed operation's object arguments are the tail of objectArgs, so base is where
    // that tail starts: with objectArgsSize 10 and objectArgCount 3, base is 7. At least one
    // operation must already be pushed, or the index is -1.
    val base = stack.objectArgsSize - stack.operations[stack.operationsSize - 1].objectArgCount
    val args = stack.objectArgs
    // Offsets are relative to that tail, so offsets 0 and 2 in the example write slots 7 and 9.
    args[firstOffset + base] = first
    args[base + secondOffset] = second
}

fun getErrorMessage(state: MutableState<String>): String {
    return state.value
}

fun setAnswerVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Takes a Result in boxed form as Any?: a Failure rethrows its stored exception, and any other
 * value, including null, returns normally.
 */
fun throwOnFailure(result: Any?) {
    if (result is ResultFailure) {
        throw result.exception
    }
}

fun isAnswerVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun isShowingAll(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Roles outside the listed set map to null, so role 2 or 4 yields no class name.
 */
fun roleClassName(role: Int): String? {
    return when (role) {
        0 -> "android.widget.Button"
        1 -> "android.widget.CheckBox"
        3 -> "android.widget.RadioButton"
        5 -> "android.widget.ImageView"
        6 -> "android.widget.Spinner"
        7 -> "android.widget.NumberPicker"
        else -> null
    }
}

fun isRunning(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun getCurrentChapter(state: MutableState<Chapter?>): Chapter? {
    return state.value
}

/** Replays the commands onto the target's path, keeping its even-odd fill type. */
fun buildPath(nodes: List<PathCommand>, target: NativePath) {
    val path = target.path
    val evenOdd = Path.FillType.EVEN_ODD
    // The fill type is read before rewind and written back after it, so only even-odd survives;
    // any other type, including an inverse one, becomes WINDING.
    val wasEvenOdd = path.fillType == evenOdd
    path.rewind()
    path.fillType = if (wasEvenOdd) evenOdd else Path.FillType.WINDING
    // Seeding previous with the first node, or Close for an empty list, avoids a nullable type; an
    // empty list never enters the loop and leaves the path rewound.
    var previous: PathCommand = if (nodes.isEmpty()) CloseCommand else nodes[0]
    val size = nodes.size
    // ctrl holds the last cubic's second control point in absolute coordinates, segmentStart the
    // last moveTo target, and current the pen position. All start at the origin.
    var ctrlX = 0.0f
    var ctrlY = 0.0f
    var segmentStartX = 0.0f
    var segmentStartY = 0.0f
    var currentX = 0.0f
    var currentY = 0.0f
    for (index in 0 until size) {
        val node = nodes[index]
        when (node) {
            is CloseCommand -> {
                path.close()
                // Closing returns the pen to the subpath start, so later relative commands are
                // measured from there.
                ctrlX = segmentStartX
                currentX = ctrlX
                ctrlY = segmentStartY
                currentY = ctrlY
            }
            is MoveToCommand -> {
                segmentStartX = node.x
                segmentStartY = node.y
                path.moveTo(segmentStartX, segmentStartY)
                currentX = segmentStartX
                currentY = segmentStartY
            }
            is RelativeLineToCommand -> {
                val dy = node.dy
                val dx = node.dx
                path.rLineTo(dx, dy)
                currentX += dx
                currentY += dy
            }
            is LineToCommand -> {
                currentY = node.y
                currentX = node.x
                target.lineTo(currentX, currentY)
            }
            is RelativeHorizontalToCommand -> {
                val dx = node.dx
                path.rLineTo(dx, 0.0f)
                currentX += dx
            }
            is RelativeVerticalToCommand -> {
                val dy = node.dy
                path.rLineTo(0.0f, dy)
                currentY += dy
            }
            is VerticalToCommand -> {
                currentY = node.y
                target.lineTo(currentX, currentY)
            }
            is RelativeCurveToCommand -> {
                path.rCubicTo(node.dx1, node.dy1, node.dx2, node.dy2, node.dx3, node.dy3)
                // The control point is made absolute from the pen position before the pen
                // advances. From (10,10) with dx2,dy2 = (-2,-4) it is stored as (8,6).
                ctrlX = node.dx2 + currentX
                ctrlY = currentY + node.dy2
                currentX += node.dx3
                currentY += node.dy3
            }
            is RelativeReflectiveCurveToCommand -> {
                val reflectedX: Float
                val reflectedY: Float
                // The first control point mirrors the previous one about the pen, in relative
                // form. With the pen at (10,10) and ctrl at (8,6) it is (2,4). After a non-curve
                // it is the pen itself, (0,0) relative.
                if (previous.isCurve) {
                    reflectedY = currentY - ctrlY
                    reflectedX = currentX - ctrlX
                } else {
                    reflectedX = 0.0f
                    reflectedY = 0.0f
                }
                path.rCubicTo(reflectedX, reflectedY, node.dx1, node.dy1, node.dx2, node.dy2)
                ctrlX = node.dx1 + currentX
                ctrlY = currentY + node.dy1
                currentX += node.dx2
                currentY += node.dy2
            }
            else -> {}
        }
        // Recorded after drawing, so the next reflective curve can see whether this node was a
        // curve.
        previous = node
    }
}

fun getQuizMode(state: MutableState<QuizModes>): QuizModes {
    return state.value
}

fun getSelectedChapter(state: MutableState<Chapter?>): Chapter? {
    return state.value
}

/**
 * Values from -1 to 3 get a name; any other value returns Invalid instead of throwing.
 */
fun capitalizationName(value: Int): String {
    return when (value) {
        -1 -> "Unspecified"
        0 -> "None"
        1 -> "Characters"
        2 -> "Words"
        3 -> "Sentences"
        else -> "Invalid"
    }
}

fun isLoading(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun getTargetChapter(state: MutableState<Chapter?>): Chapter? {
    return state.value
}

fun isReady(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun isPaused(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun isShowing(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun setShowing(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun isSpeaking(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun updateChapters(
    chaptersState: MutableState<List<Any>>,
    bookState: MutableState<Book?>,
    fa: AppContext,
    chapterState: MutableState<Chapter?>,
    list: List<Any>,
) {
    // The in-memory list changes even when no book is loaded. Saving happens only with a book, and
    // the chapter id falls back to an empty string when no chapter is selected.
    chaptersState.value = list
    val book = bookState.value
    if (book != null) {
        ChapterStore.saveChapters(fa, book.id, chapterState.value?.id ?: "", list)
    }
}

fun isMuted(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun updateChapterOrder(
    chaptersState: MutableState<List<Any>>,
    bookState: MutableState<Book?>,
    chapterState: MutableState<Chapter?>,
    list: ArrayList<Any>,
) {
    // Matches updateChapters except that it takes AppContext itself and calls saveChapterOrder
    // instead of saveChapters.
    val fa = AppContext
    chaptersState.value = list
    val book = bookState.value
    if (book != null) {
        ChapterStore.saveChapterOrder(fa, book.id, chapterState.value?.id ?: "", list)
    }
}

fun isSelected(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun launchSync(fa: AppContext, sc: CoroutineScope2, state: MutableState<Boolean>) {
    // Without a token nothing is launched and the state is left untouched.
    if (!AuthUtils.hasToken(fa)) return
    Toaster2.launch(sc, DispatcherHolder.dispatcher, SyncCoroutine(fa, sc, state), 2)
}

fun isCompleted(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun prepareStudySession(
    list: List<*>,
    fa: AppContext,
    sc: CoroutineScope2,
    pendingFilesState: MutableState<List<PendingFile>>,
    processingState: MutableState<Boolean>,
    hasFilesState: MutableState<Boolean>,
    loginRequiredState: MutableState<Boolean>,
    chaptersState: MutableState<List<Any>>,
    pageIdsState: MutableState<Set<Int>>,
    ocrState: MutableState<Boolean>,
    progressState: MutableState<Float>,
    statusState: MutableState<String>,
    hintState: MutableState<String>,
    errorState: MutableState<String>,
    summaryState: MutableState<String>,
    selectedBookState: MutableState<Any?>,
    selectedChapterState: MutableState<Any?>,
    resultsState: MutableState<List<Any>>,
    loadingState: MutableState<Boolean>,
    currentBookState: MutableState<Book?>,
    currentChapterState: MutableState<Chapter?>,
    bookIdState: MutableState<String>,
    topicState: MutableState<String>,
    modeState: MutableState<String>,
    countState: MutableState<Int>,
    totalState: MutableState<Int>,
    chapterTitleState: MutableState<String>,
    subjectState: MutableState<String>,
    pageState: MutableState<Int>,
    tokenState: MutableState<String>,
    detailState: MutableState<String>,
    planInput: PlanInput?,
) {
    val pendingFiles = pendingFilesState.value
    // Returns quietly when there is nothing to process or when either the processing check or the
    // has-files check reports true. The list parameter is used only in this check.
    if ((list.isEmpty() && pendingFiles.isEmpty()) || isProcessing(processingState) || hasFiles(hasFilesState)) return
    // A missing token shows a toast and raises the login-required state without touching any other
    // state.
    if (!AuthUtils.hasToken(fa)) {
        Toaster2.toast("\u8bf7\u5148\u5728\u300c\u6211\u7684\u300d\u9875\u9762\u767b\u5f55\u8d26\u53f7")
        setLoginRequired(loginRequiredState, true)
        return
    }
    val existingMarkdownCount =
        chaptersState.value.size + pendingFiles.sumOf { it.markdownCount }
    // Each chapter and each pending part counts 500, plus raw text length. Two chapters and one
    // file with 3 parts and textLength 1000 give (2+3)*500+1000 = 3500.
    val sizeHint =
        (chaptersState.value.size + pendingFiles.sumOf { it.parts.size }) * 500 + pendingFiles.sumOf { it.textLength }
    // A file with extracted texts counts their combined length; a file without them falls back to
    // its textLength.
    val textHint =
        pendingFiles.sumOf { pending ->
            if (pending.extractedTexts.isEmpty()) pending.textLength else pending.extractedTexts.sumOf { it.text.length }
        }
    val chapterSpan = chaptersState.value.size + pendingFiles.sumOf { it.chapterCount }
    val extractedTextCount = pendingFiles.sumOf { StudyPlanner.countExtractedTexts(it) }
    val concurrencyHint =
        if (chaptersState.value.isEmpty()) 0 else (chaptersState.value.size + 5) / 6
    val compressTaskCount = pendingFiles.sumOf { StudyPlanner.countCompressTasks(it) }
    val liveMode = ExecutionMode.SEQUENTIAL
    // The hints go to parameters whose names differ from the locals: textHint as fileCount,
    // extractedTextCount as pdfPageCount, the sum of concurrency and compress counts as
    // chapterCount, and chapterSpan as ocrChapterCount.
    val processingMode =
        StudyPlanner.planBudget(
            fileCount = textHint,
            pdfPageCount = extractedTextCount,
            chapterCount = concurrencyHint + compressTaskCount,
            ocrChapterCount = chapterSpan,
            examPageIds = pageIdsState.value,
            ocrPdf = ocrState.value,
        )
    // The page ids are sorted, so set order does not change the key. Files a.pdf and b.pdf, no
    // chapters and pages {3,1} give a.pdf|b.pdf||1,3.
    val pendingFingerprint =
        buildString {
            append(pendingFiles.joinToString(separator = "|") { it.name })
            append("|")
            append(chaptersState.value.joinToString(separator = "|"))
            append("|")
            append(pageIdsState.value.sorted().joinToString(separator = ","))
        }
    // Reuse the saved task id only when it was stored for the same inputs
    val reusedTaskId =
        AppContext.prefs("study_task_ref").store
            .getString("ref", null)
            ?.takeIf { it.isNotBlank() }
            ?.let { saved ->
                runCatching { JSONObject(saved) }.getOrNull()
                    ?.takeIf { it.optString("fingerprint") == pendingFingerprint }
                    ?.optString("taskId")
                    ?.takeIf { it.isNotBlank() }
            }
    // A missing or blank pref, JSON that does not parse, a different fingerprint or a blank taskId
    // each lead to a fresh id here.
    val studyTaskId = reusedTaskId ?: Ids.newId()
    // The category is written on every call, even when the task id is reused.
    PointsStore.putPointsCategory(AppContext, studyTaskId, "\u5b66\u4e60\u5185\u5bb9\u6574\u7406", studyTaskId)

    // processingState is raised and the result, selection and error fields are cleared before the
    // launch, so the screen shows a fresh run right away. The status text is set only when there
    // are pending files.
    processingState.value = true
    progressState.value = 0f
    hasFilesState.value = pendingFiles.isNotEmpty()
    statusState.value = if (pendingFiles.isNotEmpty()) "\u6b63\u5728\u8bc6\u522b\u7ae0\u8282\u2026" else ""
    hintState.value = ""
    errorState.value = ""
    summaryState.value = ""
    selectedBookState.value = null
    selectedChapterState.value = null
    resultsState.value = emptyList()
    setLoadingFlag(loadingState, false)
    // These values are read now and passed by value to the loader; later replacement of the state
    // holders' values does not change what it received.
    val chapters = chaptersState.value
    val currentBookId = currentBookState.value?.id
    val currentChapterId = currentChapterState.value?.id ?: ""
    // The loader receives the state holders themselves, so its progress and results show up in the
    // UI through them.
    Toaster2.launch(
        sc,
        DispatcherHolder.dispatcher,
        StudyContentLoader(
            fa,
            sc,
            processingMode,
            pendingFiles,
            currentBookId,
            bookIdState,
            studyTaskId,
            existingMarkdownCount,
            sizeHint,
            pendingFingerprint,
            chapters,
            currentChapterId,
            chapterSpan,
            topicState,
            processingState,
            hasFilesState,
            statusState,
            summaryState,
            errorState,
            modeState,
            countState,
            totalState,
            pageIdsState,
            ocrState,
            hintState,
            progressState,
            currentBookState,
            currentChapterState,
            chapterTitleState,
            subjectState,
            chaptersState,
            pendingFilesState,
            selectedBookState,
            selectedChapterState,
            resultsState,
            pageState,
            loadingState,
            tokenState,
            detailState,
            planInput,
        ),
        2,
    )
}

fun getLabel(state: MutableState<String>): String {
    return state.value
}

fun loadCurrentBook(
    bookState: MutableState<Book?>,
    chaptersState: MutableState<List<Any>>,
    chapterState: MutableState<Chapter?>,
) {
    val fa = AppContext
    // The current book is read once. Without one, the chapters are cleared to an empty list and
    // the chapter to null, so no stale chapters from an earlier book remain.
    val book = ChapterStore.getCurrentBook(fa)
    bookState.value = book
    chaptersState.value = if (book != null) ChapterStore.getChapters(fa, book.id) else emptyList()
    chapterState.value = if (book != null) ChapterStore.getCurrentChapter(fa, book.id) else null
}

fun getStudyMode(state: MutableState<QuizModes>): QuizModes {
    return state.value
}

/**
 * The defaults are evaluated on each composition, so the colors follow the current composition
 * local. The call forwards two null arguments in fixed positions, so arguments must stay in this
 * order.
 */
@Composable
fun renderStudyPanel(
    action: ActionHandler,
    modifier: ComposeModifier = EmptyModifier.EMPTY,
    enabled: Boolean = true,
    listener: Listener3 = Listener3Defaults.create(5),
    colors: PanelColors = PanelDefaults.colors(LocalFontSettings.current),
    edges: EdgeColors = PanelDefaults.edges,
    content: Function3<*, *, *, *>,
) {
    AnimatedPanel(action, modifier, enabled, listener, colors, null, null, edges, content)
}

fun saveQuizSettings(modeState: MutableState<QuizModes>, orderState: MutableState<ExecutionMode>) {
    val mode = modeState.value
    val order = orderState.value
    val sd = AppContext.prefs("quiz_settings").edit()
    // The enum constant names are stored, so renaming a constant changes what is written under
    // mode or order.
    sd.putString("mode", mode.name)
    sd.putString("order", order.name)
    sd.apply()
}

@Composable
fun TtsPlaybackEffect() {
    // Keyed on Unit, this effect starts once when the composable enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit, TtsStartupEffect())

    val keepPlaying = remember {
        // 检查是否是清除后台后的重新启动
        if (AppContext.prefs("tts_playback").store.getBoolean("removed_from_recents", false)) {
            // 清除标志（这是重新启动，TTS不应该继续）
            val clearRemoved = AppContext.prefs("tts_playback").edit()
            // Both flags are cleared in separate edits, so the next launch does not see the
            // earlier exit state.
            clearRemoved.putBoolean("removed_from_recents", false)
            clearRemoved.apply()
            val clearPlaying = AppContext.prefs("tts_playback").edit()
            clearPlaying.putBoolean("was_playing_on_exit", false)
            clearPlaying.apply()
            // In the other branch the result is true only when was_playing_on_exit is true and
            // background_choice_made is false. remember computes it once, so later pref changes do
            // not alter it while this stays composed.
            false
        } else {
            // 检查是否从后台返回且TTS正在播放
            AppContext.prefs("tts_playback").store.getBoolean("was_playing_on_exit", false) &&
                !AppContext.prefs("tts_playback").store.getBoolean("background_choice_made", false)
        }
    }

    // The tab starts on STUDY, and remember keeps the user's choice across recompositions. The
    // content gets the state holder so it can switch tabs.
    val tabState = remember { mutableStateOf(HomeTab.STUDY) }
    HomeTabLayout(tabState.value) {
        HomeTabContent(tabState, keepPlaying)
    }

    // 监听生命周期，在TTS启动时设置标志
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner removes both observers from the old one and
    // registers them again.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // 检查TTS是否正在播放
                    val isPlaying = TtsController.isSpeaking()
                    // This only ever sets the flag to true; it is cleared in the
                    // removed-from-recents branch above.
                    if (isPlaying) {
                        val editor = AppContext.prefs("tts_playback").edit()
                        editor.putBoolean("was_playing_on_exit", true)
                        editor.apply()
                    }
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // On stop the playing flag is saved as was_playing_on_exit (PlaybackLifecycleObserver).
        val stopObserver = PlaybackLifecycleObserver()
        lifecycleOwner.lifecycle.addObserver(stopObserver)
        // Removing both observers on dispose keeps them from firing for a composable that has left
        // composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            lifecycleOwner.lifecycle.removeObserver(stopObserver)
        }
    }
}
