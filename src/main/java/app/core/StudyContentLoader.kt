/*
 * Runs a two-stage study-content job behind a credit check and reports every outcome by writing
 * into Compose MutableState holders. invoke first reads the user's credits and stops early when
 * they are unavailable or below minCount. Next, when files and a book id are present, it sends
 * their merged pages to StudyService.processFiles and shows the material or its error. It then
 * always continues to chapter question generation, builds a quiz from the result and saves it.
 * Most UI updates are posted as coroutines on the injected scope rather than written inline, so
 * they run wherever that scope dispatches.
 */
package app.core

import androidx.compose.runtime.MutableState
import app.core.AppContext as StudyApp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds every input and UI state the job touches; nothing is computed at construction, so all work
 * happens in invoke and each call reads the states' current values.
 */
class StudyContentLoader(
    private val appContext: StudyApp,
    private val scope: CoroutineScope,
    private val minCount: Int,
    private val groups: List<PendingFile>,
    private val bookId: String?,
    private val loadingState: MutableState<Boolean>,
    private val title: String,
    private val total: Int,
    private val mode: Int,
    private val token: String,
    private val chapters: List<String>,
    private val pending: String,
    private val count: Int,
    private val progressState: MutableState<Int>,
    private val errorState: MutableState<Boolean>,
    private val resultState: MutableState<Boolean>,
    private val retryState: MutableState<Boolean>,
    private val emptyState: MutableState<Boolean>,
    private val cacheState: MutableState<Boolean>,
    private val offlineState: MutableState<Boolean>,
    private val networkState: MutableState<Int>,
    private val selectionState: MutableState<Double>,
    private val sortState: MutableState<Set<String>>,
    private val filterState: MutableState<Boolean>,
    private val statusState: MutableState<String>,
    private val uploadProgressState: MutableState<Float>,
    private val quizState: MutableState<Any?>,
    private val materialIdState: MutableState<Any?>,
    private val scoreState: MutableState<Any?>,
    private val currentIndexState: MutableState<Any?>,
    private val selectedAnswerState: MutableState<Any?>,
    private val answeredState: MutableState<Any?>,
    private val correctCountState: MutableState<Any?>,
    private val wrongCountState: MutableState<Any?>,
    private val historyState: MutableState<Any?>,
    private val explanationState: MutableState<Any?>,
    private val finishedState: MutableState<Any?>,
    private val summaryState: MutableState<Any?>,
    private val reviewState: MutableState<Any?>,
    private val studyPlan: StudyPlan?,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Credits are checked before any material is processed.
        val remaining = CreditStore.readCredits(appContext)
        // A successful read is cached and published as the visible credit count before the
        // threshold checks run.
        if (remaining != null) {
            CreditCache.store(appContext, remaining)
            scope.launch { progressState.value = remaining }
        }
        // A null read means credits could not be determined, which ends the whole job, including
        // the chapter step below.
        if (remaining == null) {
            scope.launch { showCreditUnavailable(errorState, resultState, retryState, emptyState, cacheState) }
            return
        }
        // The check uses strict less-than, so exactly minCount credits is enough, e.g. minCount 3
        // passes with 3 and stops with 2.
        if (remaining < minCount) {
            scope.launch { showCreditInsufficient(errorState, resultState, retryState, emptyState, offlineState) }
            return
        }
        // Without files or without a book id the file step is skipped, but the chapter step still
        // runs.
        if (groups.isNotEmpty() && bookId != null) {
            try {
                val allPages = groups.flatMap { it.pages }
                // Builds one text list per page across all groups, so its indices line up with
                // allPages; a page with no entry in pageTexts gets an empty list instead of
                // shifting later pages.
                val pageTexts = groups.flatMap { group ->
                    group.pages.indices.map { index -> group.pageTexts.getOrNull(index) ?: emptyList() }
                }
                // Highlights, notes and the start page are only forwarded when there is exactly
                // one group; with two or more, empty lists and page 0 are sent.
                val single = groups.singleOrNull()
                val highlights = single?.highlights ?: emptyList()
                val notes = single?.notes ?: emptyList()
                val startPage = single?.startPage ?: 0
                // Progress and loading states are reset directly, before processing starts, so
                // leftover values from an earlier run are not shown.
                networkState.value = 0
                selectionState.value = 0.0
                loadingState.value = false
                val sorting = sortState.value
                val filtered = filterState.value
                // Page numbers of later files are shifted by the page counts of the files before them.
                val selectedPages = ArrayList<Int>()
                var pageOffset = 0
                for (group in groups) {
                    // For example, a first group of 10 pages with selection [2] and a second with
                    // [0, 3] give selectedPages [2, 10, 13].
                    selectedPages.addAll(group.selectedPages.map { it + pageOffset })
                    // The offset grows by pageCount rather than by pages.size, so the two must
                    // agree for the shifted numbers to match allPages.
                    pageOffset += group.pageCount
                }
                // Suspends until processing finishes; its callbacks may fire during that time and
                // each one posts its state change through scope.
                val material = StudyService.processFiles(
                    appContext,
                    bookId,
                    allPages,
                    sorting,
                    filtered,
                    title,
                    total,
                    mode,
                    minCount,
                    selectedPages,
                    pageTexts,
                    highlights,
                    notes,
                    startPage,
                    { message ->
                        scope.launch {
                            // A status message also sets retryState, so any message sent during
                            // processing leaves the retry flag on.
                            retryState.value = true
                            statusState.value = message
                        }
                    },
                    { progress -> scope.launch { uploadProgressState.value = progress } },
                    { step, fraction ->
                        scope.launch {
                            networkState.value = step
                            selectionState.value = fraction
                        }
                    },
                    loadingState,
                    token
                )
                // Only reached when processFiles returns normally; the exception handlers below
                // cover the other outcomes.
                scope.launch {
                    showMaterialReady(
                        appContext, bookId, material, scope, quizState, materialIdState, pending, groups,
                        resultState, scoreState, currentIndexState, selectedAnswerState, answeredState,
                        correctCountState, wrongCountState, historyState, explanationState, finishedState,
                        summaryState, reviewState, statusState, progressState
                    )
                }
            } catch (e: InvalidStateException) {
                // InvalidStateException is routed to a separate handler from other failures and,
                // unlike them, also receives retryState.
                scope.launch {
                    showMaterialError(
                        bookId, e, resultState, networkState, statusState, quizState, cacheState, retryState,
                        appContext, scope, progressState, scoreState, materialIdState, currentIndexState,
                        selectedAnswerState, answeredState, correctCountState, wrongCountState, historyState,
                        explanationState, finishedState, summaryState
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine really stops; otherwise the Throwable
                // handler below would catch it and report it as a failure.
                throw e
            } catch (e: Throwable) {
                scope.launch {
                    showMaterialFailure(
                        bookId, e, resultState, networkState, statusState, quizState, cacheState,
                        appContext, scope, progressState, scoreState, materialIdState, currentIndexState,
                        selectedAnswerState, answeredState, correctCountState, wrongCountState, historyState,
                        explanationState, finishedState, summaryState
                    )
                }
            }
        } else {
            // Reports the absence of material, after which execution falls through to the chapter
            // step.
            scope.launch { showNoMaterial(resultState) }
        }

        // Chapter questions are generated whatever the outcome of the file step.
        if (chapters.isEmpty()) {
            scope.launch {
                showNoChapters(
                    errorState, appContext, quizState, scoreState, materialIdState, currentIndexState,
                    selectedAnswerState, answeredState, correctCountState, wrongCountState, historyState,
                    explanationState, finishedState, summaryState
                )
            }
            // With no chapters there is nothing to generate, so the job ends here after resetting
            // the quiz-related states.
            return
        }
        try {
            // The chapter images are sent in groups of six, one request per group.
            val batch = chapters.chunked(6)
            // The title is the default id, and it is replaced by a fresh saved id only when files
            // were part of this run.
            var materialId = title
            if (groups.isNotEmpty()) {
                val newId = IdGenerator.newId()
                // The record is saved under the new id with the title as its last argument, before
                // the questions that will reference that id are generated.
                MaterialRepository.save(
                    StudyApp.instance,
                    newId,
                    "\u5b66\u4e60\u5185\u5bb9\u6574\u7406",
                    materialId
                )
                materialId = newId
            }
            // Resets the shared upload progress, because the file step may have left it at its
            // last value.
            uploadProgressState.value = 0f
            val promptContext = StudyRecords.loadContext(bookId ?: "", pending, appContext)
            // count * 500 is passed as a size limit derived from count, e.g. a count of 4 gives
            // 2000.
            val generated = StudyService.generateQuestions(
                appContext,
                materialId,
                batch,
                sortState.value,
                filterState.value,
                total,
                count * 500,
                minCount,
                promptContext,
                { partial ->
                    scope.launch {
                        // Partial results are pushed to the UI while generation is still running,
                        // before the complete quiz exists.
                        showPartialQuestions(
                            bookId, pending, quizState, materialIdState, emptyState, statusState, partial
                        )
                    }
                },
                { progress -> scope.launch { uploadProgressState.value = progress } },
                { step, fraction ->
                    scope.launch {
                        networkState.value = step
                        selectionState.value = fraction
                    }
                },
                loadingState
            )
            // Questions are persisted before the UI is told the quiz is ready.
            val quiz = QuizFactory.create(generated.toMutableList())
            StudyRecords.saveQuestions(appContext, bookId ?: "", pending, quiz.questions)
            scope.launch {
                showQuizReady(
                    bookId, pending, quiz, appContext, studyPlan, errorState, emptyState, quizState,
                    materialIdState, wrongCountState, historyState, cacheState, correctCountState, statusState,
                    finishedState, summaryState, chapters, currentIndexState, selectedAnswerState, reviewState,
                    scope, progressState
                )
            }
        } catch (e: InvalidStateException) {
            // As in the file step, InvalidStateException gets its own handler, separate from all
            // other exceptions.
            scope.launch {
                showQuizError(
                    bookId, pending, e, errorState, emptyState, networkState, quizState, materialIdState,
                    cacheState, appContext, scope, progressState
                )
            }
        } catch (e: Throwable) {
            scope.launch {
                showQuizFailure(
                    bookId, pending, e, errorState, emptyState, quizState, materialIdState, historyState,
                    cacheState, appContext, scope, progressState
                )
            }
        }
    }
}
