package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names prepareStudySession (StudyScreenHomeRoot.kt) uses for the study-content run: PendingFile
// members, the credit estimate, the points refresh and the loader call.

/** Pages of the file (prepareStudySession counts them with the uploaded images as the total). */
val PendingFile.markdownCount: Int get() = pageCount

/** Pages sent as images; each counts as 500 characters (the same rule as the file row's "约 N 字"). */
val PendingFile.parts: List<Int> get() = scanPageIndices

/** Characters of extracted text. */
val PendingFile.textLength: Int get() = charCount

/** Texts of the detected chapters. */
val PendingFile.extractedTexts: List<SourcePage> get() = chapterTexts

/** Pages sent as images, counted with the uploaded images. */
val PendingFile.chapterCount: Int get() = scanPageIndices.size

/** The credit estimate of a study-content run (SqlCacheManager.estimateTokens) and its inputs. */
object StudyPlanner {
    /**
     * Text requests the file needs: each chapter text split as SqlCacheManager.splitText splits it;
     * without detected chapters, the whole text in 8000-character chunks.
     */
    fun countExtractedTexts(file: PendingFile): Int =
        if (file.chapterTexts.isEmpty()) (file.charCount + 7999) / 8000
        else file.chapterTexts.sumOf { SqlCacheManager.splitText(it.text).size }

    /** Image requests the file needs: its image pages in groups of 6. */
    fun countCompressTasks(file: PendingFile): Int = (file.scanPageIndices.size + 5) / 6

    /**
     * Points the run costs: SqlCacheManager.estimateTokens(text length, text requests, image
     * requests, images). The marker set and the flag do not change the estimate.
     */
    @Suppress("UNUSED_PARAMETER")
    fun planBudget(
        fileCount: Int,
        pdfPageCount: Int,
        chapterCount: Int,
        ocrChapterCount: Int,
        examPageIds: Set<*>,
        ocrPdf: Boolean,
    ): Int = SqlCacheManager.estimateTokens(fileCount, pdfPageCount, chapterCount, ocrChapterCount)
}

/**
 * The points an analysis of the chapter's [images] and pending [files] costs: the estimate
 * prepareStudySession checks the balance against (its processingMode), which the analyse button shows.
 */
fun analysisCost(images: List<*>, files: List<PendingFile>): Int = StudyPlanner.planBudget(
    files.sumOf { file -> if (file.extractedTexts.isEmpty()) file.textLength else file.extractedTexts.sumOf { it.text.length } },
    files.sumOf { StudyPlanner.countExtractedTexts(it) },
    (if (images.isEmpty()) 0 else (images.size + 5) / 6) + files.sumOf { StudyPlanner.countCompressTasks(it) },
    images.size + files.sumOf { it.chapterCount }, emptySet<Int>(), false,
)

/**
 * launchSync's job: fetch the points balance after a run and post it to [pointsState] on [scope]
 * (the "回拉最新余额" step other runs do). A failed fetch leaves the state as it is.
 */
class SyncCoroutine(
    private val context: AppContext,
    private val scope: CoroutineScope,
    private val pointsState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        val points = StudyApi.fetchPoints(context) ?: return
        scope.launch { (pointsState as MutableState<Any?>).value = points }
    }
}

/**
 * prepareStudySession's call of the study-content loader, with the state types prepareStudySession
 * declares; the loader (StudyContentLoader.kt) declares other types at the same positions (6, 11,
 * 14, 17-20, 22, 23, 27-39), so the states are handed over as they are. Returns the block to launch,
 * since the loader class is not itself a suspend function type.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun StudyContentLoader(
    appContext: AppContext,
    scope: CoroutineScope,
    minCount: Int,
    groups: List<PendingFile>,
    bookId: String?,
    bookIdState: MutableState<String>,
    title: String,
    total: Int,
    mode: Int,
    token: String,
    chapters: List<Any>,
    pending: String,
    count: Int,
    topicState: MutableState<String>,
    processingState: MutableState<Boolean>,
    hasFilesState: MutableState<Boolean>,
    statusState: MutableState<String>,
    summaryState: MutableState<String>,
    errorState: MutableState<String>,
    modeState: MutableState<String>,
    countState: MutableState<Int>,
    totalState: MutableState<Int>,
    pageIdsState: MutableState<Set<Int>>,
    ocrState: MutableState<Boolean>,
    hintState: MutableState<String>,
    progressState: MutableState<Float>,
    currentBookState: MutableState<Book?>,
    currentChapterState: MutableState<Chapter?>,
    chapterTitleState: MutableState<String>,
    subjectState: MutableState<String>,
    chaptersState: MutableState<List<Any>>,
    pendingFilesState: MutableState<List<PendingFile>>,
    selectedBookState: MutableState<Any?>,
    selectedChapterState: MutableState<Any?>,
    resultsState: MutableState<List<Any>>,
    pageState: MutableState<Int>,
    loadingState: MutableState<Boolean>,
    tokenState: MutableState<String>,
    detailState: MutableState<String>,
    planInput: PlanInput?,
): suspend (CoroutineScope) -> Unit {
    val loader = StudyContentLoader(
        appContext, scope, minCount, groups, bookId,
        bookIdState as MutableState<Boolean>,
        title, total, mode, token,
        chapters as List<String>,
        pending, count,
        topicState as MutableState<Int>,
        processingState, hasFilesState,
        statusState as MutableState<Boolean>,
        summaryState as MutableState<Boolean>,
        errorState as MutableState<Boolean>,
        modeState as MutableState<Boolean>,
        countState,
        totalState as MutableState<Double>,
        pageIdsState as MutableState<Set<String>>,
        ocrState, hintState, progressState,
        currentBookState as MutableState<Any?>,
        currentChapterState as MutableState<Any?>,
        chapterTitleState as MutableState<Any?>,
        subjectState as MutableState<Any?>,
        chaptersState as MutableState<Any?>,
        pendingFilesState as MutableState<Any?>,
        selectedBookState, selectedChapterState,
        resultsState as MutableState<Any?>,
        pageState as MutableState<Any?>,
        loadingState as MutableState<Any?>,
        tokenState as MutableState<Any?>,
        detailState as MutableState<Any?>,
        planInput,
    )
    return { loader(it) }
}

// The names StudyContentLoader (StudyContentLoader.kt) calls. Its states by position (the loader's
// constructor order): 14 points, 15 run in progress, 16 file step running, 17 file-step message,
// 18 chapter-step message, 19 error text, 20 "points insufficient" dialog flag, 21 queue position,
// 22 queue wait, 25 result message, 27 current book, 28 current chapter, 29-38 the chapter's
// shown content, 39 resume flag. The run's result bodies are the lowered lambdas that hold them:
// LockScreenStateJob (states 2, 3) and StudyTaskCoroutine (kinds 0, 1, 2).

/** The points balance, read from the server before a run (null when it can't be had). */
object CreditStore {
    fun readCredits(context: AppContext): Int? = StudyApi.fetchPoints(context)
}

/** The balance just read, kept as the local points value. */
object CreditCache {
    fun store(context: AppContext, points: Int) = Points.setPoints(context, points)
}

/** A new task id. */
object IdGenerator {
    @JvmStatic
    fun newId(): String = Ids.newId()
}

/** The points category of a task id (the same call prepareStudySession makes for its task). */
object MaterialRepository {
    fun save(context: AppContext, requestId: String, category: String, group: String) =
        PointsStore.putPointsCategory(context, requestId, category, group)
}

/** The chapter's stored subject (sent with the first image group) and its question store. */
object StudyRecords {
    fun loadContext(bookId: String, chapterId: String, context: AppContext): String =
        QuizStore.getSubject(bookId, chapterId, context)

    fun saveQuestions(context: AppContext, bookId: String, chapterId: String, questions: List<*>) =
        QuizStore.saveQuestions(context, bookId, chapterId, questions)
}

/** The batch results of a run merged into one result (AiClient.mergeResults). */
object QuizFactory {
    fun create(results: MutableList<*>): Element = AiClient.mergeResults(results)
}

/** The two server runs: the files (ChapterSplitter.runOrganize) and the chapter images (analyzePages). */
object StudyService {
    suspend fun processFiles(
        context: AppContext, courseId: String, pages: List<String>, excludeTypes: Set<String>,
        scanHard: Boolean, taskId: String, depth: Int, pageNum: Int?, cost: Int,
        highlightedPages: List<Int>, highlights: List<List<String>>, chapterStarts: List<ChapterStart>,
        outline: List<OutlineSection>, outlinePageCount: Int, onProgress: (String) -> Unit,
        onFraction: (Float) -> Unit, onQueue: (Int, Double) -> Unit,
        cancelledState: MutableState<Boolean>, fingerprint: String,
    ): OrganizeResult = ChapterSplitter.runOrganize(
        context, courseId, ArrayList(pages), excludeTypes, scanHard, taskId, depth, pageNum, cost,
        ArrayList(highlightedPages), ArrayList(highlights), chapterStarts, outline, outlinePageCount,
        onProgress, onFraction, onQueue, cancelledState, fingerprint
    )

    suspend fun generateQuestions(
        context: AppContext, taskId: String, pageGroups: List<List<String>>, excludeTypes: Set<String>,
        scanHard: Boolean, depth: Int, pageNum: Int?, cost: Int, extraPrompt: String,
        onProgress: (String) -> Unit, onFraction: (Float) -> Unit, onQueue: (Int, Double) -> Unit,
        cancelledState: MutableState<Boolean>,
    ): List<Any?> = ChapterSplitter.analyzePages(
        context, taskId, ArrayList(pageGroups), excludeTypes, scanHard, depth, pageNum, cost, extraPrompt,
        onProgress, onFraction, onQueue, cancelledState
    )
}

/** The file's page texts, one list per page (highlight texts; runOrganize's highlights). */
val PendingFile.pageTexts: List<List<String>> get() = highlightsByPage

/** The detected chapter starts. */
val PendingFile.highlights: List<ChapterStart> get() = chapterStarts

/** The detected chapters' texts as the outline runOrganize sends as text. */
val PendingFile.notes: List<OutlineSection>
    get() = chapterTexts.map { OutlineSection(it.title, it.startPage, it.endPage, it.body) }

/** Pages the outline's text covers. */
val PendingFile.startPage: Int get() = textPageCount

/** Pages sent as images. */
val PendingFile.selectedPages: List<Int> get() = scanPageIndices

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.put(value: Any?) {
    (this as MutableState<Any?>).value = value
}

@Suppress("UNCHECKED_CAST")
private fun syncPoints(context: AppContext, scope: CoroutineScope, pointsState: MutableState<*>) =
    launchSync(context, scope, pointsState as MutableState<Boolean>)

private fun isCurrent(bookId: String?, chapterId: String?, bookState: MutableState<*>, chapterState: MutableState<*>?) =
    (bookState.value as Book?)?.id == bookId &&
        (chapterState == null || (chapterState.value as Chapter?)?.id == chapterId)

/** The balance could not be read: the run ends with "无法获取积分余额…" (LockScreenStateJob state 2). */
fun showCreditUnavailable(
    running: MutableState<*>, fileRunning: MutableState<*>, fileMessage: MutableState<*>,
    chapterMessage: MutableState<*>, errorText: MutableState<*>,
) {
    LockScreenStateJob(running, fileRunning, fileMessage, chapterMessage, errorText, null, 2, false)
        .invokeSuspend(Unit)
}

/** The balance is below the run's cost: the run ends and the recharge dialog opens (state 3). */
fun showCreditInsufficient(
    running: MutableState<*>, fileRunning: MutableState<*>, fileMessage: MutableState<*>,
    chapterMessage: MutableState<*>, insufficient: MutableState<*>,
) {
    LockScreenStateJob(running, fileRunning, fileMessage, chapterMessage, insufficient, null, 3, false)
        .invokeSuspend(Unit)
}

/** The files were organized (StudyTaskCoroutine kind 0). */
fun showMaterialReady(
    context: AppContext, bookId: String, result: OrganizeResult, scope: CoroutineScope,
    book: MutableState<*>, chapter: MutableState<*>, chapterId: String, files: List<PendingFile>,
    fileRunning: MutableState<*>, s29: MutableState<*>, s30: MutableState<*>, s31: MutableState<*>,
    s32: MutableState<*>, s33: MutableState<*>, s34: MutableState<*>, s35: MutableState<*>,
    s36: MutableState<*>, s37: MutableState<*>, s38: MutableState<*>, resume: MutableState<*>,
    resultMessage: MutableState<*>, points: MutableState<*>,
) {
    StudyTaskCoroutine(
        context, bookId, ProgressInfo(result), scope, book, chapter, chapterId, files, fileRunning,
        s29, s30, s31, s32, s33, s34, s35, s36, s37, s38, resume, resultMessage, points, null
    ).invokeSuspend(Unit)
}

/** The file run was refused or cancelled in the queue (StudyTaskCoroutine kind 1). */
fun showMaterialError(
    bookId: String?, error: InvalidStateException, fileRunning: MutableState<*>, queue: MutableState<*>,
    resultMessage: MutableState<*>, book: MutableState<*>, errorText: MutableState<*>,
    fileMessage: MutableState<*>, context: AppContext, scope: CoroutineScope, points: MutableState<*>,
    s29: MutableState<*>, chapter: MutableState<*>, s30: MutableState<*>, s31: MutableState<*>,
    s32: MutableState<*>, s33: MutableState<*>, s34: MutableState<*>, s35: MutableState<*>,
    s36: MutableState<*>, s37: MutableState<*>, s38: MutableState<*>,
) {
    StudyTaskCoroutine(
        bookId, error, fileRunning, queue, resultMessage, book, errorText, fileMessage, context, scope,
        points, s29, chapter, s30, s31, s32, s33, s34, s35, s36, s37, s38, null
    ).invokeSuspend(Unit)
}

/**
 * The file run failed: as kind 1 without the file-step message; the error text (for the book the
 * run was for) is the exception's message or "资料解析失败，请重试".
 */
@Suppress("UNUSED_PARAMETER")
fun showMaterialFailure(
    bookId: String?, error: Throwable, fileRunning: MutableState<*>, queue: MutableState<*>,
    resultMessage: MutableState<*>, book: MutableState<*>, errorText: MutableState<*>,
    context: AppContext, scope: CoroutineScope, points: MutableState<*>,
    s29: MutableState<*>, chapter: MutableState<*>, s30: MutableState<*>, s31: MutableState<*>,
    s32: MutableState<*>, s33: MutableState<*>, s34: MutableState<*>, s35: MutableState<*>,
    s36: MutableState<*>, s37: MutableState<*>, s38: MutableState<*>,
) {
    fileRunning.put(false)
    queue.put(0)
    resultMessage.put("")
    if (isCurrent(bookId, null, book, null)) errorText.put(error.message ?: "资料解析失败，请重试")
    syncPoints(context, scope, points)
}

/** No files to organize: the file step is over. */
fun showNoMaterial(fileRunning: MutableState<*>) {
    fileRunning.put(false)
}

/** No chapter images: the run is over. */
@Suppress("UNUSED_PARAMETER")
fun showNoChapters(
    running: MutableState<*>, context: AppContext, book: MutableState<*>, s29: MutableState<*>,
    chapter: MutableState<*>, s30: MutableState<*>, s31: MutableState<*>, s32: MutableState<*>,
    s33: MutableState<*>, s34: MutableState<*>, s35: MutableState<*>, s36: MutableState<*>,
    s37: MutableState<*>, s38: MutableState<*>,
) {
    running.put(false)
}

/** A progress message of the chapter run, shown while its chapter is the current one. */
@Suppress("UNUSED_PARAMETER")
fun showPartialQuestions(
    bookId: String?, chapterId: String, book: MutableState<*>, chapter: MutableState<*>,
    chapterMessage: MutableState<*>, resultMessage: MutableState<*>, message: String,
) {
    if (isCurrent(bookId, chapterId, book, chapter)) chapterMessage.put(message)
}

/** The chapter images were analyzed (StudyTaskCoroutine kind 2). */
fun showQuizReady(
    bookId: String?, chapterId: String, result: Element, context: AppContext, plan: StudyPlan?,
    running: MutableState<*>, chapterMessage: MutableState<*>, book: MutableState<*>,
    chapter: MutableState<*>, summary: MutableState<*>, keywords: MutableState<*>,
    errorText: MutableState<*>, shown: MutableState<*>, resultMessage: MutableState<*>,
    analyzed: MutableState<*>, analyzedCount: MutableState<*>, images: List<*>,
    doneCount: MutableState<*>, pages: MutableState<*>, resume: MutableState<*>,
    scope: CoroutineScope, points: MutableState<*>,
) {
    StudyTaskCoroutine(
        bookId, chapterId, result, context, plan as? PlanInput, running, chapterMessage, book, chapter,
        summary, keywords, errorText, shown, resultMessage, analyzed, analyzedCount, images, doneCount,
        pages, resume, scope, points, null
    ).invokeSuspend(Unit)
}

/** The chapter run was refused or cancelled in the queue: as kind 1, for the chapter. */
fun showQuizError(
    bookId: String?, chapterId: String, error: InvalidStateException, running: MutableState<*>,
    chapterMessage: MutableState<*>, queue: MutableState<*>, book: MutableState<*>,
    chapter: MutableState<*>, errorText: MutableState<*>, context: AppContext, scope: CoroutineScope,
    points: MutableState<*>,
) {
    running.put(false)
    queue.put(0)
    chapterMessage.put("")
    if (isCurrent(bookId, chapterId, book, chapter)) errorText.put(error.message ?: "已取消排队")
    syncPoints(context, scope, points)
}

/** The chapter run failed: the error text is the exception's message or "资料解析失败，请重试". */
@Suppress("UNUSED_PARAMETER")
fun showQuizFailure(
    bookId: String?, chapterId: String, error: Throwable, running: MutableState<*>,
    chapterMessage: MutableState<*>, book: MutableState<*>, chapter: MutableState<*>,
    keywords: MutableState<*>, errorText: MutableState<*>, context: AppContext, scope: CoroutineScope,
    points: MutableState<*>,
) {
    running.put(false)
    chapterMessage.put("")
    if (isCurrent(bookId, chapterId, book, chapter)) errorText.put(error.message ?: "资料解析失败，请重试")
    syncPoints(context, scope, points)
}
