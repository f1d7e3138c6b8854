package app.core

import androidx.compose.runtime.MutableFloatState

/**
 * The float state under the name the lowered Java composables give it (SpeechDialogContent's
 * speed and style sliders, SettingsCardContent's rates: getFloatValue / setFloatValue).
 */
interface Dispatcher : MutableFloatState {
    /** The value under the name ChapterGenerateAction reads it by. */
    fun floatValue(): Float = floatValue
}

/** The state itself as a [Dispatcher]: reads and writes go to this state. */
fun MutableFloatState.asDispatcher(): Dispatcher =
    this as? Dispatcher ?: object : Dispatcher, MutableFloatState by this {}
