@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.runtime.MutableState

/** ScreenActionHandler kind 4: the book menu's open flag (closed once a book is picked). */
fun setBookMenuOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** ScreenActionHandler kind 6: set once the dragged offset has moved. */
fun setOffsetMoved(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** StateUpdateAction kind 8: the shown flag. */
fun setShowFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
