package app.core

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * What ChapterGenerator (the cloud read-aloud generation for chapters not yet cached) calls by other
 * names: the texts of a chapter, their grouping into jobs, and the submit loop (onSync).
 */
object ChapterTexts {
    /** The texts read aloud for a chapter: its knowledge points (TtsHelper.segments). */
    fun loadParagraphs(bookId: String, chapterId: String, context: AppContext): List<String> =
        TtsHelper.segments(bookId, chapterId, context)

    /**
     * The chapter's texts as job groups, each with the index of its first text. GUESSED: the first
     * commit does not contain the grouping, so the whole chapter is one group starting at 0.
     */
    fun chunkTexts(texts: List<String>): List<Pair<Int, List<String>>> = listOf(0 to texts)
}

/** onSync (submit the jobs one after another and follow each), with ChapterGenerator's state types. */
@Suppress("UNCHECKED_CAST")
suspend fun synthesizeAll(
    onFinished: Action,
    submitting: MutableState<Any?>,
    context: AppContext,
    generating: MutableState<Boolean>,
    status: MutableState<String>,
    voice: MutableState<ThemeMode>,
    rate: MutableFloatState,
    pointsMessage: MutableState<String>,
    rechargeVisible: MutableState<Boolean>,
    balance: MutableState<Int?>,
    jobs: MutableState<Any?>,
    error: MutableState<Any?>,
    requests: List<TtsJobRequest>,
) = onSync(
    { onFinished.invoke() },
    submitting as MutableState<Boolean>,
    context,
    generating,
    status,
    voice,
    rate,
    pointsMessage,
    rechargeVisible,
    balance,
    jobs as MutableState<List<CloudTtsJobEntry>>,
    error as MutableState<String?>,
    ArrayList(requests),
)
