package app.core

import androidx.compose.runtime.MutableState

/**
 * StudyScreenKt's top-level functions for Kotlin callers that name the facade class
 * (StudyScreenKt.x(...)): they import this object `as StudyScreenKt`. Each member hands on to the
 * top-level function of the same name.
 */
object StudyScreenCalls {
    @Suppress("UNCHECKED_CAST")
    fun setCountValue(state: MutableState<*>, value: Int) {
        app.core.setCountValue(state as MutableState<Int>, value)
    }
}
