package app.core

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color as ComposeColor

/** The animated colour State, read as the app's colour box (Color, which is a ColorValue and a b40). */
class AnimatedState(private val state: State<ComposeColor>) : AnimatedValue {
    override val value: Any
        get() = Color(state.value.value.toLong())
}
