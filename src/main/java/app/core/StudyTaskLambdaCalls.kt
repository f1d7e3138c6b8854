package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

/** StudyTaskLambda label 3 (the book and its chapter state) for a Kotlin caller holding a Book. */
fun StudyTaskLambda(book: Book, chapters: MutableState<*>, completion: Continuation<*>?): StudyTaskLambda =
    StudyTaskLambda(book, chapters, completion, 3)
