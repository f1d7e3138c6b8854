/*
 * Generates a batch of quiz questions, either fill-in-the-blank or multiple-choice, off the main
 * thread and stores them for one book and chapter. On success it either appends the questions or
 * replaces the stored set, and a replace also resets answered state, index and selection. It then
 * shows a confirmation, consumes a points reward and hands it to the callback, completes the
 * progress tracker, and records the attempt in the app-wide scope. On failure it logs the error,
 * clears the shared error flag, hides the status indicator and shows the error message.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuizGenerator(
    private val fillBlank: Boolean,
    private val repository: QuizRepository,
    private val preserveExisting: Boolean,
    private val persistQuestions: Boolean,
    private val bookKey: String,
    private val chapterKey: String,
    private val onIndexReady: (Int) -> Unit,
    private val progressTracker: ProgressTracker,
    private val startIndex: Int,
    private val currentQuestions: List<*>,
    private val requestId: String,
    private val loadingState: MutableState<Boolean?>,
    private val errorState: MutableState<Boolean>
) {
    /**
     * Must be called from a coroutine; the flag chosen at construction decides both the generator
     * and the storage keys.
     */
    suspend fun generate(scope: CoroutineScope) {
        val appContext = AppContext.instance
        val type = if (fillBlank) "填空" else "选择"

        // runCatching inside withContext turns any generation exception into a Result, so the
        // success and failure branches both run back on the caller's context.
        withContext(Dispatchers.IO) {
            runCatching {
                if (fillBlank) {
                    repository.generateFillBlankQuestions()
                } else {
                    repository.generateQuestions()
                }
            }
        }.onSuccess { result ->
            loadingState.value = null
            // Points are refreshed before the questions are stored.
            Points.refresh(appContext)
            if (fillBlank) {
                val questions = result as List<FillQuestion>
                // Appending is used when existing questions are kept or persistence is off;
                // otherwise the stored set is replaced.
                if (preserveExisting || !persistQuestions) {
                    QuizStore.appendFillQuestions(appContext, bookKey, chapterKey, questions)
                } else {
                    // Replace the stored questions and reset the answered state, index and selection
                    QuizStore.cache.invalidate()
                    val questionsKey = QuizStore.key(bookKey, chapterKey, "fill_questions")
                    Prefs.of(appContext, "quiz_store").edit()
                        .putString(questionsKey, QuizStore.fillQuestionsToJson(questions).toString())
                        .remove(QuizStore.key(bookKey, chapterKey, "fill_answered"))
                        .putInt(QuizStore.key(bookKey, chapterKey, "index"), 0)
                        .putInt(QuizStore.key(bookKey, chapterKey, "selected"), -1)
                        .apply()
                    // The cache was dropped before the write, so it is refilled from the key that
                    // was just written.
                    QuizStore.cache.update(QuizStore.load(appContext, questionsKey))
                }
            } else {
                val questions = result as List<QuizQuestion>
                if (preserveExisting || !persistQuestions) {
                    QuizStore.appendQuestions(appContext, bookKey, chapterKey, questions)
                } else {
                    // Replace the stored questions and reset the answered state, index and selection
                    QuizStore.cache.invalidate()
                    // Same replacement as the fill branch, but with the choice-question keys and
                    // answered set.
                    val questionsKey = QuizStore.key(bookKey, chapterKey, "questions")
                    Prefs.of(appContext, "quiz_store").edit()
                        .putString(questionsKey, QuizStore.questionsToJson(questions).toString())
                        .remove(QuizStore.key(bookKey, chapterKey, "choice_answered"))
                        .putInt(QuizStore.key(bookKey, chapterKey, "index"), 0)
                        .putInt(QuizStore.key(bookKey, chapterKey, "selected"), -1)
                        .apply()
                    QuizStore.cache.update(QuizStore.load(appContext, questionsKey))
                }
            }
            Toaster.show("题目已生成")
            // A null reward skips both the toast and the callback.
            val reward = withContext(Dispatchers.IO) {
                Points.consumeAttemptReward()
            }
            if (reward != null) {
                Points.showPointsToast(appContext, reward)
                onIndexReady.invoke(reward)
            }

            progressTracker.complete()

            // For example, 5 current questions and startIndex 3 give 7.
            val newIndex = currentQuestions.size + startIndex - 1
            val onFinished = {
                progressTracker.complete()
                errorState.value = false
            }
            val counter = AttemptCounter(0)

            // Launched in AppScope rather than the caller's scope, so recording is not tied to the
            // caller's lifetime; its callback completes the tracker again and clears the error
            // flag.
            AppScope.scope.launch {
                Attempts.recordGenerated(
                    onFinished,
                    appContext,
                    bookKey,
                    chapterKey,
                    fillBlank,
                    startIndex,
                    newIndex,
                    requestId,
                    counter
                )
            }

        }.onFailure { error ->
            runCatching {
                // Wrapped in runCatching so a logging failure cannot stop the UI reset that
                // follows.
                ErrorLogger.errLog("出题失败（$type）", "${error::class.simpleName}: ${error.message}", appContext)
            }
            errorState.value = false
            StatusIndicator.hide()
            // A null or blank message falls back to the default text.
            Toaster.show(error.message?.takeIf { !it.isBlank() } ?: "题目生成失败，请稍后重试")
        }
    }
}
