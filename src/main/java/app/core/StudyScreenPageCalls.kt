@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.runtime.MutableState

/**
 * updateChapters under the name addUploadedPages calls it by: writes the chapter's page list to
 * its state and saves it for the current book and chapter (the caller types the book and chapter
 * states by other names).
 */
@Suppress("UNCHECKED_CAST")
fun updateChapterList(
    pagesState: MutableState<*>,
    bookState: MutableState<*>,
    fa: AppContext,
    chapterState: MutableState<*>,
    pages: List<*>,
) = updateChapters(
    pagesState as MutableState<List<Any>>, bookState as MutableState<Book?>, fa,
    chapterState as MutableState<Chapter?>, pages as List<Any>,
)
