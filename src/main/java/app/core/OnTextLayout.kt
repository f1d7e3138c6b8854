package app.core

import androidx.compose.ui.text.style.TextAlign

/**
 * The boxed TextAlign the lowered Java passes as Text's textAlign (Java can't box an inline class):
 * new OnTextLayout(3) is TextAlign.Center. value is TextAlign's Int (1 Left, 2 Right, 3 Center,
 * 4 Justify, 5 Start, 6 End); TextKt.Text unboxes it.
 */
class OnTextLayout(@JvmField val value: Int) {
    val align: TextAlign get() = TextAlign.values()[value - 1]
}
