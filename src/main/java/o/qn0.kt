package o

import androidx.compose.ui.unit.Dp

/** Dp's static helpers for Java callers holding the raw float: a = Dp equality, b = Dp.toString(). */
object qn0 {
    @JvmStatic fun a(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    @JvmStatic fun b(value: Float): String = Dp(value).toString()
}
