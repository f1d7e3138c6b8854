@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.runtime.MutableState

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
