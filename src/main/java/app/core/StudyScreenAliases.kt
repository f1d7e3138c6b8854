@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope as CoroutineScope2

/** Whether the study-content run is in progress (the flag prepareStudySession sets first). */
fun isProcessing(state: MutableState<Boolean>): Boolean = state.value

/** Whether the run was started with pending files. */
fun hasFiles(state: MutableState<Boolean>): Boolean = state.value

/** updateChapters under the name the study-task coroutine calls it by (the chapter's remaining pages). */
fun updatePages(
    pagesState: MutableState<List<Any>>,
    bookState: MutableState<Book?>,
    fa: AppContext,
    chapterState: MutableState<Chapter?>,
    pages: List<Any>,
) = updateChapters(pagesState, bookState, fa, chapterState, pages)

/** updateChapterOrder under the name the import loader calls it by (the pending-file list). */
fun refreshChapters(
    filesState: MutableState<List<Any>>,
    bookState: MutableState<Book?>,
    chapterState: MutableState<Chapter?>,
    files: ArrayList<Any>,
) = updateChapterOrder(filesState, bookState, chapterState, files)

/** prepareStudySession under the name the analyse button (AnalysisState) calls it by. */
fun startAnalysis(
    list: List<*>, fa: AppContext, sc: CoroutineScope2, s1: MutableState<List<PendingFile>>, s2: MutableState<Boolean>,
    s3: MutableState<Boolean>, s4: MutableState<Boolean>, s5: MutableState<List<Any>>, s6: MutableState<Set<Int>>,
    s7: MutableState<Boolean>, s8: MutableState<Float>, s9: MutableState<String>, s10: MutableState<String>,
    s11: MutableState<String>, s12: MutableState<String>, s13: MutableState<Any?>, s14: MutableState<Any?>,
    s15: MutableState<List<Any>>, s16: MutableState<Boolean>, s17: MutableState<Book?>, s18: MutableState<Chapter?>,
    s19: MutableState<String>, s20: MutableState<String>, s21: MutableState<String>, s22: MutableState<Int>,
    s23: MutableState<Int>, s24: MutableState<String>, s25: MutableState<String>, s26: MutableState<Int>,
    s27: MutableState<String>, s28: MutableState<String>, planInput: PlanInput?,
) = prepareStudySession(
    list, fa, sc, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s20, s21, s22,
    s23, s24, s25, s26, s27, s28, planInput,
)
