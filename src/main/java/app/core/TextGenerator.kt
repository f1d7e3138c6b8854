/*
 * Generates an explanation for one question and can run as a launch body. run sends content to
 * StudyApi.generateExplanation and then records the outcome against index. On success the text
 * goes into answers and is saved locally and on the server, and the points balance is fetched
 * again and passed to onPoints. On failure only an error message may be shown.
 */
package app.core

import androidx.compose.runtime.MutableState
import app.core.StringUtils.take as limitLength

class TextGenerator(
    val content: String,
    val questionId: String,
    val promptType: String,
    val loading: MutableState<Boolean>,
    val answers: AnswerMap,
    val index: Int,
    val noteScope: String,
    val noteSection: String,
    val onPoints: (Int) -> Unit,
    val selectedIndex: MutableState<Int>,
    val noteText: MutableState<Any?>,
    val errorText: MutableState<String>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The form QuestionInputHandler builds (the lowered suspend lambda's trailing continuation, always
     * null there) and hands to launch: the job runs [run].
     */
    constructor(
        content: String, questionId: String, promptType: String, loading: MutableState<Boolean>, answers: AnswerMap,
        index: Int, noteScope: String, noteSection: String, onPoints: (Int) -> Unit, selectedIndex: MutableState<Int>,
        noteText: MutableState<Any?>, errorText: MutableState<String>,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(content, questionId, promptType, loading, answers, index, noteScope, noteSection, onPoints, selectedIndex,
        noteText, errorText)

    /**
     * The scope is ignored, so the object fits anywhere a suspend CoroutineScope lambda is
     * accepted.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Content is cut to 2000 characters before sending.
        val result = StudyApi.generateExplanation(AppContext, limitLength(2000, content), "", questionId, promptType)
        // Loading is cleared before the result is checked, so both success and failure end it.
        loading.value = false

        result.onSuccess { text ->
            answers.put(index, text)
            NoteStore.saveNote(noteScope, noteSection, questionId, text)
            // 笔记也存到服务端一份
            StudyApi.saveNote(AppContext, noteScope, NoteStore.noteKey(noteSection, questionId), text)
            // The user may have moved to another question during the request, so only a
            // still-selected index updates the visible note.
            if (selectedIndex.value == index) noteText.value = text
            // 回拉最新余额
            StudyApi.fetchPoints(AppContext)?.let { po -> Points.save(AppContext, po); onPoints(po) }
        }.onFailure { error ->
            if (selectedIndex.value == index) {
                // A fixed message is used when the error carries none.
                errorText.value = error.message ?: "生成失败，请稍后重试"
            }
        }
    }
}
