package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement values; spacedBy takes the Dp as a float. */
object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Row's default horizontal arrangement (Arrangement.Start), as the lowered Row passes it. */
    @JvmField val rowHorizontal: Arrangement.Horizontal = Arrangement.Start

    /** Column's default vertical arrangement (Arrangement.Top), under the names the lowered Columns pass. */
    @JvmField val vertical: Arrangement.Vertical = Arrangement.Top
    @JvmField val DEFAULT: Arrangement.Vertical = Arrangement.Top
    @JvmField val DEFAULT_VERTICAL: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Top and Arrangement.Start under the upper-case names (QuizCardContent). */
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
}
