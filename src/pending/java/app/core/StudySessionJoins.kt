package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names prepareStudySession (StudyScreenKt.5.kt) uses for the study-content run: PendingFile
// members, the credit estimate, the points refresh and the loader call.

/** Pages of the file (prepareStudySession counts them with the uploaded images as the total). */
val PendingFile.markdownCount: Int get() = pageCount

/** Pages sent as images; each counts as 500 characters (the same rule as the file row's "约 N 字"). */
val PendingFile.parts: List<Int> get() = scanPageIndices

/** Characters of extracted text. */
val PendingFile.textLength: Int get() = charCount

/** Texts of the detected chapters. */
val PendingFile.extractedTexts: List<ChapterText> get() = chapterTexts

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
    planInput: PlanInput,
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
