@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.runtime.MutableState

/** Writes value into a Boolean state (StudyTaskCoroutine, LockScreenStateJob). */
fun setHiddenFlag(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}

/** Writes false into a Boolean state. */
fun clearBoolean(state: MutableState<Any?>) {
    state.value = false
}

/** updateQuizWidgets under the name StudyTaskCoroutine calls it by (the same 12 states, in its order). */
fun saveStudyState(
    context: AppContext,
    courseState: MutableState<Any?>, chaptersState: MutableState<Any?>, chapterState: MutableState<Any?>, progressState: MutableState<Any?>,
    questionsState: MutableState<Any?>, reviewState: MutableState<Any?>, selectionState: MutableState<Any?>, answerState: MutableState<Any?>,
    answersState: MutableState<Any?>, quizState: MutableState<Any?>, loadingState: MutableState<Any?>, versionState: MutableState<Any?>,
) = updateQuizWidgets(
    context, courseState, chaptersState, chapterState, progressState, questionsState, reviewState, selectionState, answerState,
    answersState, quizState, loadingState, versionState,
)
