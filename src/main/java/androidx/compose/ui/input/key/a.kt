package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

/** The app's minified name for KeyInputModifierKt. */
object a {
    /** Modifier.onKeyEvent(onKeyEvent). */
    @JvmStatic fun a(onKeyEvent: Function1<KeyEvent, Boolean>): Modifier = Modifier.onKeyEvent(onKeyEvent)
}
