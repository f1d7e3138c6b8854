package app.core

import androidx.compose.ui.unit.Dp

/** Dp.toString() ("12.0.dp" / "Dp.Unspecified") for Java callers holding the raw float. */
object DpText {
    @JvmStatic fun format(value: Float): String = Dp(value).toString()
}
